/*
 * Serializable request body for starting a nap; type defaults to TYPE_TIMING unless TYPE_FREE is
 * passed.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class NapStartBody(
    val time: String,
    val planSeconds: Long,
    val type: Int = TYPE_TIMING,
) {
    companion object {
        const val TYPE_TIMING = 0
        const val TYPE_FREE = 1
    }
}
