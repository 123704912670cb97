package com.solnevik.sleep.helpers

import com.solnevik.sleep.beans.event.NapCancelEvent
import events.postEvent

/**
 * 小睡醒来停止事件
 */
object NapAlarmStopAction: Function0<Unit> {
    /**
     * The napping flag is cleared before the cancel event is posted, so receivers see it off.
     */
    override fun invoke() {
        //打点
        TrackHelper.trackEvent("StopRest")
        WindowHelper.napping.set(false)
        WindowHelper.removeNapAlarmView()
        //发送停止小睡事件
        postEvent(NapCancelEvent())
        AlarmMediaHelper.stopAlarm(4)
        // Cancels the nap notification (id 11, no tag).
        NotifyHelper.cancelNap()
    }
}
