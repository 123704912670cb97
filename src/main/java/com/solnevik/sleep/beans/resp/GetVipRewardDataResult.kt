package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Description: 领取会员返回数据实例
 */
@Serializable
data class GetVipRewardDataResult(
    val isReward: Boolean = false // 是否领取过会员
)
