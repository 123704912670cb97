/*
 * Decodes seven days of sleep records into entries; a missing detailsData key yields an empty
 * list.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 七日睡眠记录
 */
@Serializable
data class SevenDaysSleepData(
    @SerialName("detailsData")
    val detailsData: List<DetailsData> = emptyList()
) {
    /**
     * No field has a default, so with default Json settings any missing key fails decoding.
     */
    @Serializable
    data class DetailsData(
        //睡眠id
        val sleepId: Long,

        val time: String,

        val startTime: String?,

        val endTime: String?,

        //睡眠时长 单位：秒
        val sleepSeconds: Long,

        val status: Int,
    )
}
