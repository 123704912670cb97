/*
 * Ends the current sleep session by calling stopSleep on the IO dispatcher, then hides loading and
 * handles the result back on the caller's context. A failed response only toasts the server
 * message, and a "no running session" status only clears the sleep flag. Otherwise sleep mode is
 * torn down, overlays and app-usage monitoring stop, the report opens when sleep is done, and
 * listeners are notified.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.event.FinishSleepIngPageEvent
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.sleep.TodayReportActivity
import com.solnevik.sleep.services.AppUsageService
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import events.EventHub
import app.util.ViewUtils

suspend fun MainNewActivity.postEnd() {

    val result = withContext(
        Dispatchers.IO,
    ) { ApiHelper.getSleepApi().stopSleep(
    ) }
    // Loading is hidden before any branch, so every outcome, failures included, clears it.
    hideLoading()
    if (result.isFailure()) {
        ViewUtils.showToast(result.msg)
        return
    }
    val r: StopSleepResult = result.data!!
    // A status of -1 means there is no running sleep session
    if (r.status == -1) {
        ViewUtils.showToast("没有正在进行的睡眠")
        SleepHelper.sleepModeOn.set(false)
        return
    }
    SleepHelper.sleepModeOn.set(false)
    WindowHelper.removeAllSleepViews()
    WindowHelper.removeWrapSleepView()
    AppUsageService.stopMonitor(getContext())
    if (r.isSleepDone()){
        TodayReportActivity.launcher.start(getContext(),r)
    }
    EventHub.getDefault().post(FinishSleepIngPageEvent())
    ThinkingHelper.instance.stopSleep(r)
    getTarget(false)
    // Operation types 2 and 3 are tracked as success and failure; any other value logs nothing.
    when(r.operationType){
        2 -> TrackHelper.onEventTh("SleepSuccess")
        3 -> TrackHelper.onEventTh("SleepFailed")
    }

}
