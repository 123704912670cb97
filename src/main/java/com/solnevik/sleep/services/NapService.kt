/*
 * Counts down a nap. The companion starts the service, and each start command replaces a
 * one-second Timer that recomputes the time left from WindowHelper.napText and
 * WindowHelper.napTime. Each tick posts a CountdownTicker to the main thread, and once time is up
 * it posts NapDoneEvent while WindowHelper.napDone is false. The timer lives in the companion, so
 * a later start cancels the earlier loop.
 */
package com.solnevik.sleep.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.alarm.DateUtils
import org.greenrobot.eventbus.EventBus
import app.sleep.ui.CountdownTicker
import com.solnevik.sleep.beans.event.NapDoneEvent
import com.solnevik.sleep.helpers.WindowHelper
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class NapService : Service() {
    companion object controller {
        var timer: Timer? = null

        fun start(context: Context, nowTime:String?,napTime: Long?) {
            // A missing or empty start time, or a null nap length, returns without starting the
            // service.
            if (nowTime == null || nowTime.isEmpty() || napTime == null) {
                return
            }
            val calendar =
                DateUtils.parseDate(
                    nowTime,
                    DateUtils.dateTimeFormat
                )
            val now = Calendar.getInstance()
            val remainTime =
                napTime * 1000 - (now.timeInMillis - calendar.timeInMillis)
            val intent = Intent(context, NapService::class.java)
            intent.putExtra("extra_time", remainTime)
            context.startService(intent)
        }
    }

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent schedules no timer.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId)
        }
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val jobStartTime = DateUtils.parseDate(
                    WindowHelper.napText,
                    DateUtils.dateTimeFormat
                )
                val now = Calendar.getInstance()
                // Here napTime counts minutes. A start at 10:00:00 with napTime 20, at 10:05:00,
                // gives 900000 ms, and the result goes negative after 10:20:00.
                val remainTime =
                    (jobStartTime.timeInMillis + WindowHelper.napTime * 60 * 1000) - now.timeInMillis
                val ticker = CountdownTicker(remainTime)
                //发送到主线程执行
                handler.post(ticker)
                // This fires on every later tick until WindowHelper.napDone turns true.
                if (remainTime <= 0 && !WindowHelper.napDone.get()) {
                    //倒计时结束，结束小憩
                    EventBus.getDefault().post(NapDoneEvent())
                }
            }
        }, 0, 1000L)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        // Drops tickers that were queued but have not run yet.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
