/*
 * Models a serialized improvement plan result: completion and ranking, detail entries that each
 * nest their own reward items, and share rewards reusing RewardResult.Reward.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so payloads that omit any key still decode; isShare falls back to
 * false, the rest to null.
 */
@Serializable
data class ImprovePlanResult(
    val isComplete: Boolean? = null,
    val ranking: Long? = null,
    val isShare: Boolean? = false,
    val detailsData: List<DetailData>? = null,
    val shareData: List<RewardResult.Reward>? = null,
) {
    @Serializable
    data class DetailData(
        val days: Int? = null,
        val content: String? = null,
        val rewardData: List<RewardData>? = null,
        val completeNum: Int? = null,
        val status: Int? = null,
    ) {
        @Serializable
        data class RewardData(
            val itemsId: String? = null,
            val name: String? = null,
            val picture: String? = null,
            val sort: Int? = null,
            val num: Int? = null,
            val type: Int? = null,
        )
    }
}
