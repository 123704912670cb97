/*
 * Shows a running focus session as a full-screen mm:ss clock, recomputed once a second from the
 * start time and lengths stored in the configs. It keeps no count of its own. The tick runs only
 * while the page is resumed, and a tap anywhere closes the page.
 */
package com.solnevik.sleep.pages.focus

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import app.alarm.DateUtils
import app.touch.StatusBarUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.databinding.ActivityTomatoFlipClockBinding
import com.solnevik.sleep.helpers.FontHelper

/**
 * The full-screen clock of a running focus session: type 1 is the tomato's current stage counting
 * down, 2 the countdown session, 3 the count-up session. It reads the session from FocusModeConfig
 * and TomatoConfig each second; a tap closes it.
 */
class TomatoFlipClockActivity : ViewBindingActivity<ActivityTomatoFlipClockBinding>() {

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, TomatoFlipClockActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    /**
     * A missing extra is read as type 1, the tomato stage.
     */
    private val type: Int by lazy { intent.getIntExtra(EXTRA_TYPE, 1) }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself after each refresh, so one post keeps the clock updating every second.
     */
    private val tick = object : Runnable {
        override fun run() {
            refresh()
            handler.postDelayed(this, 1000)
        }
    }

    override fun createBinding(): ActivityTomatoFlipClockBinding = ActivityTomatoFlipClockBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtils.fullScreen(this)
        // Keeps the screen on while the clock is shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        FontHelper.setLtyNumTypeface(binding.tvTime)
        binding.root.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // The first refresh is immediate, so the clock is right as soon as the page returns.
        handler.post(tick)
    }

    override fun onPause() {
        // Stops the loop; without this it would keep refreshing a paused page.
        handler.removeCallbacks(tick)
        super.onPause()
    }

    private fun elapsedSeconds(startTime: String): Long {
        // With no start time recorded, nothing has elapsed, so a countdown shows its full length.
        if (startTime.isEmpty()) return 0
        val start = DateUtils.parseDate(startTime, DateUtils.dateTimeFormat).timeInMillis
        // Integer division drops the part second, e.g. 1999 ms elapsed counts as 1 second.
        return (System.currentTimeMillis() - start) / 1000
    }

    private fun refresh() {
        val seconds = when (type) {
            // The stage lengths are those TomatoFocusFragment counts down: 2 short rest, 3 long
            // rest, otherwise the chosen focus minutes.
            1 -> when (TomatoConfig.currentState) {
                2 -> TomatoConfig.shortRestTime
                3 -> TomatoConfig.longRestTime
                else -> TomatoConfig.selectedMinute
            } * 60L - elapsedSeconds(TomatoConfig.startTime)
            2 -> FocusModeConfig.planSeconds - elapsedSeconds(FocusModeConfig.startTime)
            else -> elapsedSeconds(FocusModeConfig.startTime)
        }.coerceAtLeast(0)
        // Minutes are not wrapped into hours: 1400 gives "23:20", and 6000 seconds gives "100:00".
        binding.tvTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        binding.tvStatus.text = when (type) {
            1 -> if (TomatoConfig.currentState == 1) "专注中" else "休息中"
            2 -> "倒计时"
            else -> "正计时"
        }
    }
}
