/*
 * Routes the main screen on a TargetResult. When isSleeping is true, isWakeUpLose picks between
 * posting an end inside a loading-wrapped launch and opening the sleeping page. Napping copies
 * start time and plan into AppState before opening the nap page. Otherwise a second target fetch
 * runs the interruption check, and a stored focus start time reopens the focus page.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.pages.focus.FocusModeActivity
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import app.alarm.AppState

internal class MainNewActivityCheckTargetStatus1(private val activity: MainNewActivity) :
    Function1<TargetResult, Unit> {
    override fun invoke(it: TargetResult) {
        if (it.isSleeping()) {
            if (it.isWakeUpLose()) {
                activity.launchWithLoadingActivity { activity.postEnd() }
            } else {
                SleepIngActivity.start(activity.context)
            }
        } else if (it.isNapIng()) {
            //小睡中进入小睡页面
            if (it.isNapIng()) {
                it.sleepData!!.startTime?.let { startTime -> AppState.text = startTime }
                // planSeconds is divided by 60 as a Long, so 1800 gives 30; the !! assumes
                // sleepData is non-null while napping.
                it.sleepData!!.planSeconds?.let { planSeconds -> AppState.timestamp = planSeconds.toLong() / 60 }
            }
            NapIngActivity.start(activity.context, it.getNapType())
        } else {
            //检查任务是否被打断
            SleepHelper.getTarget(MainNewActivityCheckTaskInterrupt1(activity))
            if (FocusModeConfig.hasStartTime()) {
                FocusModeActivity.start(activity.context)
            }
        }
    }
}
