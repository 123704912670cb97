/*
 * Serializable response holding a status, a target flag, a percentage and three reward lists.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to status 1, false, 0 or null lists.
 */
@Serializable
data class StartSleepNewResult(
    val status: Int? = 1,
    val isTarget: Boolean? = false,
    val percentage: Int? = 0,
    val reward: List<RewardResult.Reward>? = null,
    val storage: List<RewardResult.Reward>? = null,
    val unlockStorage: List<RewardResult.Reward>? = null,
)
