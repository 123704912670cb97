/*
 * Drives the breathing countdown one tick per message. Each message 1 redraws the time and counts
 * down one second. It then either schedules the next tick a second later or, at zero, returns the
 * screen to its setup state and stops scheduling.
 */
package com.solnevik.sleep.pages.sleep

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

class BreatheHelpHandler(
    private val activity: BreatheHelpSleepActivity,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        with(activity) {
            // The time is redrawn before the decrement, so the text shows the count as it stood
            // when this tick began.
            updateTimeText()
            remainingSeconds--
            if (remainingSeconds <= 0) {
                // 结束
                started = false
                // 5 * 60 + 50 is 350, one of the two values onBackPressed treats as idle, so back
                // then exits without the confirmation dialog.
                remainingSeconds = 5 * 60 + 50
                binding.apply {
                    btnStart.setImageResource(2131231431)
                    subtitleText.text = "开始"
                    tvStep.text = "保持安静，控制呼吸"
                    showViews.forEach {
                        it.visibility = View.GONE
                    }
                    hideViews.forEach {
                        it.visibility = View.VISIBLE
                        it.alpha = 1f
                    }
                }
            } else {
                sendEmptyMessageDelayed(1, 1000L)
            }
        }
    }
}
