/*
 * Updates SleepCountDownAppWidget when the service starts and then every 10 seconds, through
 * what=110 messages on the main looper. handleMessage reschedules itself, so the chain runs until
 * those messages are removed. Each start first removes a pending 110, keeping one chain.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.solnevik.sleep.App
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget

class WidgetService : Service() {
    companion object controller

    private val handler: WidgetHandler = WidgetHandler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SleepCountDownAppWidget.updater.let {
            it.updateWidgets(App.contextHolder.getAppContext())
        }
        // Without this removal, each start would add another 10-second chain.
        handler.removeMessages(110)
        handler.sendEmptyMessageDelayed(110, 10000L)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        // Ends the chain, since handleMessage would otherwise keep rescheduling itself.
        handler.removeMessages(110)
        super.onDestroy()
    }

    class WidgetHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            SleepCountDownAppWidget.updater.let {
                it.updateWidgets(App.contextHolder.getAppContext())
            }
            // Schedules the next update in 10 seconds.
            sendEmptyMessageDelayed(110, 10000L)
        }
    }
}
