/*
 * Runs every 5 seconds on LiveWallpaperService's timer thread and posts CanSleepRunnable to the
 * main thread once the current target's nextStartTime has passed. It returns early while sleep
 * mode is on, while checkPaused is set, on the same calendar day as a stored cancel_sleep_date, or
 * when the target is normal.
 */
package com.solnevik.sleep.services

import android.os.Handler
import android.os.Looper
import app.alarm.DateUtils
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar
import java.util.TimerTask

class SleepCheckTask(private val service: LiveWallpaperService) : TimerTask() {

    override fun run() {
        // Locks on the service instance, so other code locking the same service waits for the
        // tick.
        synchronized(service) {
            if (SleepHelper.sleepModeOn.get()) {
                //正在监听睡眠状态
                return
            }
            if (LiveWallpaperService.checkPaused.get()) {
                return
            }
            val cancelDateStr = KVConfig.prefs.getString("cancel_sleep_date", "")
            // A missing or empty date skips the same-day check.
            if ((cancelDateStr ?: "").length > 0) {
                val cancelDate = DateUtils.parseDate(
                    KVConfig.prefs.getString(
                        "cancel_sleep_date",
                        ""
                    )
                        ?: "", DateUtils.dateTimeFormat
                )
                // Only a cancel made today suppresses the check. One made yesterday does not.
                if (DateUtils.isSameDay(cancelDate, Calendar.getInstance())) {
                    //当天不在执行
                    return
                }
            }

            SleepHelper.withTarget { targetResult ->
                if (targetResult.isNormal) {
                    return@withTarget
                }
                try {
                    val startTime =
                        DateUtils.parseDate(targetResult.nextStartTime, DateUtils.dateTimeFormat)

                    val current = Calendar.getInstance()
                    // The post repeats on every tick for as long as these conditions hold.
                    if (current.after(startTime)) {
                        //在主线程执行
                        Handler(Looper.getMainLooper()).post(CanSleepRunnable)
                    }
                } catch (t: Throwable) {
                    // A parse failure is reported, and only this tick is skipped.
                    NetHelper.reportError(t)
                }
            }
        }
    }

}
