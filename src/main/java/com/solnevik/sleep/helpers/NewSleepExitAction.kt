/*
 * Handles leaving the sleep alarm.
 */
package com.solnevik.sleep.helpers

import bus.EventDispatcher
import com.solnevik.sleep.beans.event.ExitAlarmEvent
import app.alarm.WakeLaterStore

/**
 * 新睡眠的退出事件
 */
class NewSleepExitAction(
    val onExit: Function0<Unit>?,
    val showLaterView: Boolean
) :
    Function0<Unit> {
    /**
     * It clears the UI and audio, then may drop one pending wake-later entry. After that it posts
     * ExitAlarmEvent and lets NewSleepTargetCheck decide whether to stop sleep.
     */
    override fun invoke() {
        onExit?.invoke()
        WindowHelper.removePreviewView()
        AlarmMediaHelper.stopAlarm(4)
        // The ring is unblocked on exit, the same as on the wake-later path.
        SleepHelper.unblockRing()
        //移除稍后叫我的队列
        if (!showLaterView && WakeLaterStore.wakeLaterList.isNotEmpty()) {
            // Only the oldest entry is dropped, and only when showLaterView is false. The
            // isNotEmpty guard prevents removeFirst from throwing on an empty list.
            WakeLaterStore.wakeLaterList.removeFirst()
        }
        //发送闹钟退出事件
        EventDispatcher.getInstance().post(ExitAlarmEvent())
        //检测是否需要结束睡眠
        SleepHelper.withTarget(NewSleepTargetCheck)
    }
}
