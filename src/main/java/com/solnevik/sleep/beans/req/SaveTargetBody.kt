package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * clockTime has no default, so every caller must pass it, even as null.
 */
@Serializable
data class SaveTargetBody(
    val startTime: String? = null,   //开始睡觉时间
    val endTime: String? = null,   //结束睡觉时间
    val week: List<Int>? = null,   //星期
    val nextStartTime: String? = null,   //下一日开始睡觉时间
    val nextEndTime: String? = null,   //下一日结束睡觉时间
    val legalWorkingDay: Boolean? = false,   //是否为法定工作日
    val clockTime: String?, //闹钟时间
    val isOpenClock: Boolean? = false,   //是否打开了闹钟  true打开 false不打开
) {
    /** The body under the names the older target editor gives its fields. */
    constructor(
        checkStartTime: String?, checkEndTime: String?, checkDayofWeek: List<Int>?,
        justWorkStartTime: String?, justWorkEndTime: String?, remindSwitch: Boolean?,
        clockSwitch: Boolean?, clockTime: String?
    ) : this(
        checkStartTime, checkEndTime, checkDayofWeek, justWorkStartTime, justWorkEndTime,
        remindSwitch, clockTime, clockSwitch
    )
}
