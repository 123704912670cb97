/*
 * Serializable status body for a nap id; sleepQuality takes 1, 0 or -1, defaulting to STATUS_NULL
 * when omitted.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class NapStatusBody(
    val id: Long,
    val sleepQuality: Int = STATUS_NULL,
) {
    companion object {
        const val STATUS_GOOD = 1
        const val STATUS_NORMAL = 0
        const val STATUS_BAD = -1
        const val STATUS_NULL = -111
    }
}
