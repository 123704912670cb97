/*
 * Focus statistics for serialization: today's and overall counts and seconds, plus a list of
 * per-session details.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class FocusStatResult(
    val todayNum: Int = 0,
    val todaySeconds: Int = 0,
    val totalNum: Int = 0,
    val totalSeconds: Int = 0,
    val totalCount: Int = 0,
    val detailsData: List<DetailsData> = listOf(),
) {
    /**
     * Each field has a default, so kotlinx.serialization can decode input with missing keys; start
     * and end times stay raw strings.
     */
    @Serializable
    data class DetailsData(
        val id: Int = 0,
        val planSeconds: Int = 0,
        val sleepSeconds: Int = 0,
        val startTime: String = "",
        val endTime: String = "",
        val status: Int = 0,
    )
}
