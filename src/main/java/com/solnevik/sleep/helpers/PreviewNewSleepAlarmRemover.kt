/*
 * Removes a preview sleep alarm view from the window manager and stops its sound.
 */
package com.solnevik.sleep.helpers

import android.view.View

/**
 * 预览睡眠闹钟的移除器
 */
class PreviewNewSleepAlarmRemover(val newSleepAlarmView: View):
    Function0<Unit> {
    /**
     * WindowManager.removeView throws IllegalArgumentException if the view is not currently
     * attached, so this call should run only once per added view.
     */
    override fun invoke() {
        //移除闹钟页面
        WindowHelper.windowManager.removeView(newSleepAlarmView)
        //停掉对应的声音种类
        AlarmMediaHelper.stopAlarm(4)
    }
}
