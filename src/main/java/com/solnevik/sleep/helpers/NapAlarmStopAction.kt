package com.solnevik.sleep.helpers

import com.blankj.utilcode.util.Utils
import com.solnevik.sleep.beans.event.NapCancelEvent
import com.solnevik.sleep.pages.nap.NapFragment
import events.postEvent
import notification.NotifyManager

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
        NapFragment.napping.set(false)
        WindowHelper.removeNapAlarmView()
        //发送停止小睡事件
        postEvent(NapCancelEvent())
        AlarmMediaHelper.stopAlarm(4)
        // Cancels the notification posted with id 11 and no tag.
        NotifyManager(Utils.getApp()).notificationManager.cancel(null, 11)
    }
}
