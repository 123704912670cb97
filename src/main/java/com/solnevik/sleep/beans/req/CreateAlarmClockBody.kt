/*
 * Serializable alarm request data; only the custom name and URL can be reassigned after
 * construction.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any of these keys missing.
 */
@Serializable
data class CreateAlarmClockBody(
    val id: Int? = 0,
    val isOpenClock: Boolean? = false,//是否开启闹钟
    val clockTime: String = "",//闹钟时间
    val chooseClockId: Long? = null,//选择的闹钟id
    var customClockName: String? = null,//自定义闹钟名称
    var customClockUrl: String? = null,//自定义闹钟链接地址
)
