/*
 * A foreground service with notification id 20's neighbour id 13: on each start command it posts a
 * NapRefreshEvent on EventBus and, one second later, runs SleepDispatchRunnable on the main
 * looper. The companion starts and stops it through the application context. Every start sends
 * another command, which adds another event and another delayed run.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.callbacks.AppCallback
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.NapRefreshEvent
import com.solnevik.sleep.pages.sleep.SleepDispatchRunnable

class NapIngService : Service() {
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * One instance, built with this service and 3. removeCallbacks therefore clears every pending
     * posting of it.
     */
    private val tickRunnable: SleepDispatchRunnable = SleepDispatchRunnable(this, 3)

    /**
     * The same event object is reused for every post.
     */
    private val refreshEvent = NapRefreshEvent()

    override fun onCreate() {
        super.onCreate()
        startForeground(
            13,
            NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig("napIng_service", "小憩服务", 0),
                AppCallback.NAP_ING_NOTIFY
            )
        )
    }

    override fun onDestroy() {
        // Clears pending runs before the service is torn down.
        handler.removeCallbacks(tickRunnable)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //启动定时器
        startTicking()
        return super.onStartCommand(intent, flags, startId)
    }

    fun startTicking() {
        EventBus.getDefault().post(refreshEvent)

        // A second posting does not replace the first, so two quick starts queue two runs.
        handler.postDelayed(tickRunnable, 1000L)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object NapIngServiceStopper {
        @JvmField
        val controller: NapIngServiceStopper = this

        /** Ticking goes on: the service takes another start command. */
        fun startTicking() {
            val context = App.contextHolder.getAppContext()
            context.startService(Intent(context, NapIngService::class.java))
        }

        fun stop() {
            App.contextHolder.getAppContext().stopService(
                Intent(
                    App.contextHolder.getAppContext(),
                    NapIngService::class.java
                )
            )
        }
    }
}
