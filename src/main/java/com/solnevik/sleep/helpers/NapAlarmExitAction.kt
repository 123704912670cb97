/*
 * Leaves the nap alarm screen while the nap continues. It restarts the nap ticking, removes the
 * nap alarm overlay and stops alarm media of type 4. The caller's onDismiss runs last, after all
 * shared state has been updated.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.services.NapIngService

/**
 * 小睡计时响闹钟之后的出口
 */
class NapAlarmExitAction(
    private val onDismiss: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        //开始继续计时
        NapIngService.controller.startTicking()
        //移除闹钟
        WindowHelper.removeNewNapAlarmView()
        AlarmMediaHelper.stopAlarm(4)
        // onDismiss runs after the view removal and the audio stop.
        onDismiss.invoke()
    }
}
