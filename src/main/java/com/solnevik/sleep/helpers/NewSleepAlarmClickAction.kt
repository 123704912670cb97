/*
 * Handles "wake me later" during sleep.
 */
package com.solnevik.sleep.helpers

import android.view.View
import androidx.activity.result.InlineHelpers
import bus.EventDispatcher
import com.solnevik.sleep.beans.event.WakeLaterEvent
import com.solnevik.sleep.beans.local.WakeLaterBean
import app.alarm.WakeLaterStore
import java.util.Calendar

/**
 * 新睡眠中点击稍后叫我的动作
 */
class NewSleepAlarmClickAction(val onWakeLater: Function0<Unit>?, val ringPath: String
) : Function1<View, Unit> {
    /**
     * The order is: caller callback, remove the preview view, stop alarm media, unblock the ring,
     * schedule the retry and post WakeLaterEvent.
     */
    override fun invoke(view: View) {
        onWakeLater?.invoke()
        //设置稍后叫我的时长
        WindowHelper.removePreviewView()
        AlarmMediaHelper.stopAlarm(4)
        SleepHelper.unblockRing()
        // Example: with moreSleep 10 at 06:58, the new entry fires at 07:08. If there is no target
        // or moreSleep is null, it falls back to 5 minutes, giving 07:03.
        val alarmCalendar = Calendar.getInstance()
        val moreTime = SleepHelper.getTarget()?.moreSleep ?: 5
        alarmCalendar.add(Calendar.MINUTE, moreTime)
        //开启稍后叫我功能
        WakeLaterStore.wakeLaterList.add(
            WakeLaterBean(
                alarmCalendar.timeInMillis,
                ringPath
            )
        )
        // WakeLaterEvent is posted only after the entry is in the list, so listeners already see
        // it.
        EventDispatcher.getInstance().post(WakeLaterEvent())
        // The snooze length is tracked as a string, for example "10".
        InlineHelpers.track(
            "duration",
            "$moreTime",
            "Clock.SleepTime.Set"
        )
    }
}
