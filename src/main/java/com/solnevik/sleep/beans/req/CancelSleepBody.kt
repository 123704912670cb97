/*
 * Serializable request body with an end type, next start and end times, and a timestamp.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable
import app.alarm.DateUtils

@Serializable
data class CancelSleepBody(
    val type: Int,
    val isTarget: Boolean,//是否是闹钟倒计时下的意外结束
    val nextStartTime: String,
    val nextEndTime: String,
    val time: String = DateUtils.instance.getNowTimestamp()
){
    companion object {
        const val TYPE_CANCEL = 1
        const val TYPE_BREAK_OFF = 2
    }
}
