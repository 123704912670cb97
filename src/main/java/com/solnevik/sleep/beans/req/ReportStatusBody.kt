/*
 * Kotlinx-serializable request body sending an id and a sleep-quality rating taken from the
 * companion constants.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ReportStatusBody(
    val id: Long,
    val sleepQuality: Int = STATUS_NULL
) {
    companion object {
        const val STATUS_NULL = -111 //未设置，序列化时省略
        const val STATUS_BAD = -1 //差
        const val STATUS_NORMAL = 0 //一般
        const val STATUS_GOOD = 1 //好
    }
}
