/*
 * Ends a finished nap. It runs the caller's dismiss logic, removes the nap confirmation view,
 * cancels and clears the nap timer, cancels the nap notification, stops alarm media and resets the
 * nap flags.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.services.NapService
import util.SoundPoolHelper

/**
 * 小睡眠完成之后的出口
 */
class NapDoneAction(
    private val onDismiss: Function0<Unit>
) : Function0<Unit> {
    /**
     * onDismiss runs first, before any shared nap state is cleared.
     */
    override fun invoke() {
        TrackHelper.trackEvent("StopRestClock")
        //执行退出逻辑
        onDismiss()
        //移除小睡确认页面
        WindowHelper.removeNapAlarmView()
        //读取资源对应的声音id
        SoundPoolHelper.soundIdMap[2131755016]?.toInt()
        //取消小睡计时
        NapService.timer?.cancel()
        // The timer reference is cleared so that later `timer?.cancel()` calls do nothing.
        NapService.timer = null
        // This cancels the nap notification that pairs with the timer.
        NotifyHelper.cancelNap()
        //停止闹钟媒体
        AlarmMediaHelper.stopAlarm(4)
        // Both flags are reset last, so the nap reads as shown and done until cleanup is complete.
        WindowHelper.napViewShown.set(false)
        WindowHelper.napDone.set(false)
    }
}
