package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 推荐音乐列表
 */

@Serializable
data class OfficialRecommendResult(
    val gftj: List<WhiteNoiseResult.DetailsData> = emptyList()
)
