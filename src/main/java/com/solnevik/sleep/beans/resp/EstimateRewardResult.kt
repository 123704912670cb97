/*
 * Holds a decoded sleep reward estimate: status, target result, percentage, the nested sleep
 * record, alarm settings, and reward, storage and guest lists. Every field defaults to null, so
 * absent JSON keys decode as null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * The three reward-type lists share the RewardResult.Reward element type.
 */
@Serializable
data class EstimateRewardResult(
    val status:Int?=null,
    //是否达标
    val isTarget:Boolean? =null,
    val percentage:Int?=null,
    val sleepData:SleepData?=null,
    val clockTime:String?=null,
    val isOpenClock:Boolean?=null,
    val reward:List<RewardResult.Reward>?=null,
    //已解锁的窝
    val unlockStorage:List<RewardResult.Reward>?=null,
    //未解锁的窝
    val storage:List<RewardResult.Reward>?=null,
    //访客
    val guest:List<GuestResult>?=null
){

    /**
     * Times are kept as strings; durations are integer seconds.
     */
    @Serializable
    data class SleepData(
        val startTime:String?=null,
        val planEndTime:String?=null,
        val sleepType: Int?=null,
        val planSeconds: Int?=null,
        val canGetUpTime: String?=null,
        val lastCancelledTime: String?=null,
        val forcedStopTime: String?=null,
        val startTimeIntervalSeconds: Int?=null
    )
}
