/*
 * Callback that picks the main page's next step from a TargetResult. A sleeping target either ends
 * the sleep through the activity or opens SleepIngActivity. Any other target first switches the
 * scene in the main binding to its awake look. A running nap then copies its start time and
 * planned duration into AppState before opening NapIngActivity. Without a nap, it hands a
 * CheckTaskInterruptClick to SleepHelper.withTarget and may open FocusModeActivity.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.pages.focus.FocusModeActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import com.solnevik.sleep.widgets.dressup.FigureChildView
import app.alarm.AppState
import app.binding.MainNewBinding
import ext.gone
import extensions.visible
class CheckTargetStatusClick(private val activity: MainNew2Activity) : (TargetResult) -> Unit {
    override fun invoke(target: TargetResult) {
        if (target.isSleeping()) {
            // A sleeping target whose isWakeUpLose is true goes to endSleep instead of reopening
            // the sleeping screen.
            if (target.isWakeUpLose()) {
                activity.endSleep()
            } else {
                SleepIngActivity.start(activity.getActivity())
            }
        } else {
            activity.sleepState = 1
            (activity.binding as MainNewBinding).apply {
                ivRoomBg.setImageResource(R.mipmap.bg_image)
                viewAwake.visible()
                viewSleeping.gone()
                viewSleepingTip.gone()
                // Scene children are looked up by tag, and each lookup can return null when no
                // child carries that tag, so every use below is null-guarded.
                val windowView = sceneView.findViewWithTag<FigureChildView>("window")
                windowView?.setImageResource(R.mipmap.room_window)
                val personView = sceneView.findViewWithTag<View>("person")
                personView?.visible()
                val dreamView = sceneView.findViewWithTag<FigureChildView>("dreamBubble")
                if (dreamView != null) {
                    dreamView.gone()
                }
            }
            if (target.isNapIng()) {
                if (target.isNapIng()) {
                    // The !! throws NullPointerException if sleepData is null while isNapIng is
                    // true.
                    val sleepData = target.sleepData!!
                    val startTime = sleepData.startTime
                    if (startTime != null) {
                        AppState.startTime = startTime
                    }
                    val planSeconds = sleepData.planSeconds
                    if (planSeconds != null) {
                        // Integer division to whole minutes: planSeconds 1800 gives 30, and 90
                        // gives 1.
                        AppState.durationMinutes = planSeconds.toLong() / 60
                    }
                }
                NapIngActivity.start(activity.getActivity(), target.getNapType())
            } else {
                SleepHelper.withTarget(CheckTaskInterruptClick(activity))
                // FocusModeActivity opens only when FocusModeConfig.hasStartTime is true once
                // withTarget has returned.
                if( FocusModeConfig.hasStartTime()){
                    FocusModeActivity.start(activity.getActivity())
                }
            }
        }
    }

}
