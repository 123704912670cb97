/*
 * Serializable request body holding one integer, allowedType, plus named values for it.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePaperConfigBody(
    val allowedType: Int
) {
    /**
     * The class never checks allowedType against these constants, so any Int is accepted.
     */
    companion object {
        const val ALLOW_NONE = -1
        const val ALLOW_ALL = 0
        const val ALLOW_FOLLOW = 1
    }
}
