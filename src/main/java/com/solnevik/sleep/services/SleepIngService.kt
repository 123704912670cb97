/*
 * A foreground service with notification id 14 that runs SleepLoopTask every second on a Timer.
 * Each start command replaces the timer, so repeated starts do not stack loops. refreshEvent is
 * the single object the task posts on each run.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.sleep.ui.NotifyAction
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.beans.event.SleepRefreshEvent
import java.util.Timer

class SleepIngService : Service() {
    companion object controller

    private var timer: Timer? = null

    /** Posted by the loop each second: the sleeping page checks its stage (cancel, give up, wake). */
    val refreshEvent: SleepRefreshEvent = SleepRefreshEvent()

    override fun onCreate() {
        super.onCreate()
        startForeground(
            14,
            NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig("sleeping_service", "睡眠服务", 0),
                NotifyAction.SLEEPING
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop once the service is destroyed.
        timer?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancels the previous loop so only one runs.
        timer?.cancel()
        timer = null
        timer = Timer()
        // The first run starts at once, with later runs every 1000 ms.
        timer?.schedule(SleepLoopTask(this), 0, 1000L)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
