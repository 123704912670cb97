/*
 * Serializable request body reporting sleep outcome and next planned times.
 */
package com.solnevik.sleep.beans.req

import app.alarm.DateUtils
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class EndSleepBody(
    val isSucc: Boolean?,//  是否沉睡成功,
    val isTarget: Boolean?,// ;  用户是否达到入睡时间距离目标前1个小时内
    val nextStartTime: String?,//   下次计划入睡时间,
    val nextEndTime: String?,//  下次计划起床时间,
    @Required
    val time: String? = DateUtils.instance.getNowTimestamp() //实际起床时间戳毫秒,
)
