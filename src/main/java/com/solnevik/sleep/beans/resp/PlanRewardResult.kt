/*
 * Serializable response wrapping an optional reward list, which stays null when the field is
 * absent.
 */
package com.solnevik.sleep.beans.resp

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PlanRewardResult(
    val reward: List<RewardResult.Reward>? = null,
)
