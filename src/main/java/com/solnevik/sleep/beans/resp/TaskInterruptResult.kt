/*
 * Serializable response whose five fields are all nullable, with no default values.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class TaskInterruptResult(
    val status: Int?,
    val consecutiveDays: Int?,
    val percentage: Int?,
    val reward: List<RewardResult.Reward>?,
    val storage: List<RewardResult.Reward>?
)
