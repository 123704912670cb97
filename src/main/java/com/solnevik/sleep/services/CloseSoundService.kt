package com.solnevik.sleep.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import app.callbacks.AppCallback
import com.blankj.utilcode.util.NotificationUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.event.CountDownEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.nets.NetHelper
import org.greenrobot.eventbus.EventBus

/**
 * 白噪音定时关闭: a foreground service that stops the white-noise mix once the chosen minutes have
 * passed, then stops itself. Each second it tells the pages the time left (CountDownEvent); when it
 * has stopped the mix it tells them so (SoundTimerEvent).
 */
class CloseSoundService : Service() {

    companion object Companion {
        @JvmField
        val companion: Companion = this

        private const val EXTRA_MINUTES = "extra_minutes"

        /** True from the start of a timer until it fires or is stopped. */
        @Volatile
        var running = false

        fun start(context: Context, minutes: Int) {
            val intent = Intent(context, CloseSoundService::class.java).putExtra(EXTRA_MINUTES, minutes)
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop() {
            val context = App.contextHolder.getContext()
            context.stopService(Intent(context, CloseSoundService::class.java))
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /** When the mix stops, on the uptime clock. */
    private var endAt = 0L

    private val closeSound = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.elapsedRealtime()
            if (left > 0) {
                EventBus.getDefault().post(CountDownEvent(left))
                handler.postDelayed(this, minOf(left, 1000L))
                return
            }
            MixerAudioPlayer.stopAll()
            EventBus.getDefault().post(SoundTimerEvent())
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            startForeground(
                14,
                NotificationUtils.getNotification(
                    NotificationUtils.ChannelConfig(
                        "close_sound_notify",
                        "close_sound_notify", NotificationManager.IMPORTANCE_NONE
                    ),
                    AppCallback.CLOSE_SOUND_NOTIFY
                )
            )
        } catch (e: Throwable) {
            NetHelper.handleError(e, true)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A new start replaces the running timer.
        val minutes = intent?.getIntExtra(EXTRA_MINUTES, 0) ?: 0
        handler.removeCallbacks(closeSound)
        endAt = SystemClock.elapsedRealtime() + minutes * 60_000L
        running = true
        closeSound.run()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(closeSound)
        running = false
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
