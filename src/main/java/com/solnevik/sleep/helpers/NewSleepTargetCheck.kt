/*
 * Decides, after an alarm exits, whether the sleep session should end.
 */
package com.solnevik.sleep.helpers

import bus.EventDispatcher
import com.solnevik.sleep.beans.event.StopSleepEvent
import com.solnevik.sleep.beans.resp.TargetResult
import app.alarm.DateUtils
import java.util.Calendar

/**
 * 新睡眠结束的检测
 */
object NewSleepTargetCheck :
    Function1<TargetResult, Unit> {
    /**
     * Nothing happens before canGetUpTime. After it, sleep stops unless some alarm clock falls
     * strictly between the current minute and forcedStopTime.
     */
    override fun invoke(result: TargetResult) {
        //获得当前时间
        val nowCalendar = Calendar.getInstance()
        //可起床的时间
        val startCalendar = DateUtils.parseDate(
            result.sleepData?.canGetUpTime,
            DateUtils.dateTimeFormat
        )
        //如果当前时间已经超过了可起床的时间
        if (nowCalendar.after(startCalendar)) {
            //结束睡眠的时间
            val endTime = result.sleepData?.forcedStopTime
            //强行结束的时间
            val forceStopInMills =
                DateUtils.parseDate(
                    endTime,
                    DateUtils.dateTimeFormat
                )
            // The any() result is unused; this flag carries the outcome into let.
            var isDuringEndTime = false
            // Seconds and milliseconds are truncated so alarms compare at minute precision.
            nowCalendar.set(Calendar.SECOND, 0)
            nowCalendar.set(Calendar.MILLISECOND, 0)
            // Example: at 07:30:42 this becomes 07:30:00.
            val finalInMills = nowCalendar.timeInMillis
            //遍历所有闹钟的时间
            SleepHelper.alarmClocks.map { clock ->
                DateUtils.parseEndTime(
                    nowCalendar,
                    clock.clockTime
                ).apply {
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }.any { timeInMill ->
                //时间需要在期间范围内
                if (timeInMill > finalInMills && timeInMill < forceStopInMills.timeInMillis) {
                    // Example: with an alarm at 07:45 and forcedStopTime 08:00, 07:45 lies between
                    // 07:30 and 08:00, so sleep continues. An alarm at exactly 07:30 or 08:00 does
                    // not count.
                    isDuringEndTime = true
                    return@any true
                } else {
                    // If every alarm fails this check, or there are no alarm clocks, the flag
                    // stays false.
                    return@any false
                }
            }.let {
                //如果不在预期结束时间中
                if (!isDuringEndTime) {
                    // The overlay is removed before StopSleepEvent is posted.
                    WindowHelper.removeFullSleepView()
                    //发送停止睡眠的事件
                    EventDispatcher.getInstance().post(StopSleepEvent())
                }
            }

        }
    }

}
