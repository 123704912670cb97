/*
 * Keeps focus mode alive as a foreground service that runs FocusingTimerTask about every 950 ms.
 * The timer lives in the companion, so stop() can cancel it from anywhere while stopping the
 * service. Each start command cancels any earlier timer before scheduling a new one, so only one
 * task runs.
 */
package com.solnevik.sleep.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.FocusingRefreshEvent
import java.util.Timer
import ui.FocusingTimerTask
import app.sleep.ui.NotifyAction

class FocusingService : Service() {

    companion object {
        /**
         * Shared across service instances; null after stop() has run.
         */
        var timer: Timer? = null

        fun stop() {
            val context = App.getAppContext()
            context.stopService(Intent(context, FocusingService::class.java))
            timer?.cancel()
            timer = null
        }
    }

    val refreshEvent = FocusingRefreshEvent()

    override fun onCreate() {
        super.onCreate()

        startForeground(
            15,
            NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig(
                    "focusing_service",
                    "专注模式保活服务", NotificationManager.IMPORTANCE_NONE
                ),
                NotifyAction.FOCUSING
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer but leaves the reference set, unlike stop().
        timer?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancelling first keeps repeated start commands from leaving two tasks running.
        timer?.cancel()
        timer = null
        timer = Timer()
        // The first run is immediate, then one every 950 ms.
        timer?.schedule(FocusingTimerTask(this), 0L, 950L)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
