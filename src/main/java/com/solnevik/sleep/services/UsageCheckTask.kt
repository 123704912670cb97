/*
 * Polls usage events from the last pollIntervalMs, finds the last package moved to the foreground,
 * and runs QueryEventsShowWindows on the main thread if that package is not in whiteList, or
 * QueryEventsHideWindows if it is.
 */
package com.solnevik.sleep.services

import android.app.usage.UsageEvents
import com.solnevik.sleep.App
import java.util.TimerTask

class UsageCheckTask(private val service: AppUsageService) : TimerTask() {

    override fun run() {
        val endTime = System.currentTimeMillis()
        val startTime = endTime - service.pollIntervalMs

        val usageEvents = service.usageManager.queryEvents(startTime, endTime)

        var packageName = ""
        val event = UsageEvents.Event()
        // Later events overwrite earlier ones, so if A and then B move to the foreground, B is
        // used.
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event)
            when (event.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    packageName = event.packageName
                }
            }
        }

        // If nothing moved to the foreground in the window, neither runnable runs.
        if (packageName.isNotEmpty()) {
            if (!service.whiteList.contains(packageName)) {
                App.contextHolder.runOnMainThread( 0, QueryEventsShowWindows)
            } else {
                App.contextHolder.runOnMainThread( 0, QueryEventsHideWindows)
            }
        }
    }
}
