/*
 * Serializable model of a week of sleep data: the result holds a list of per-date entries, each
 * with its own list of sleep segments, and any missing field takes its default value.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepWeekDataResult(
    val isNewData : Boolean? = null,
    val detailsData: List<DetailsData>? = null
) {
    @Serializable
    data class DetailsData(
        val date: String? = null,
        val detailsData: List<DetailsData>? = null
    ) {
        /**
         * The per-date list above resolves to this nested class because it shadows the enclosing
         * name. A missing status decodes as 2, not null.
         */
        @Serializable
        data class DetailsData(
            val startTime: String? = null,         // 入睡时间
            val endTime: String? = null,           // 睁眼时间
            val sleepSeconds: Int? = null,            // 睡眠时长，单位秒
            val status : Int?  = 2,

            val sleepQuality: Int? = null,         // 睡眠质量评分
            val sleepType: Int? = null            // 睡眠趋势状态
        )
    }
}
