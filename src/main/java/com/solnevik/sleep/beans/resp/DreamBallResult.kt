/*
 * Both reward lists are optional and decode as null when absent from the response.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DreamBallResult(
    val nextCanUnlockStorage: List<RewardResult.Reward>? = null, //下一解锁的东西
    val storage: List<RewardResult.Reward>? = null    //仓库数据
)
