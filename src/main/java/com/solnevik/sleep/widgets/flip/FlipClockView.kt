/*
 * Lays out two FlipCardViews in an equal-width row and writes the zero-padded hour and minute into
 * them. start posts a runnable that rewrites both cards and reposts itself each second. The loop
 * ends when stop or detaching clears running and removes the pending post.
 */
package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.alarm.DateUtils
import com.solnevik.sleep.beans.others.FlipClockTheme
import java.util.Calendar

/**
 * The flip clock theme: two flip cards, hours and minutes, that turn to the current time once a
 * second while the clock runs.
 */
class FlipClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val hourCard = FlipCardView(context)
    private val minuteCard = FlipCardView(context)
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            refreshTime()
            // The running check comes after the refresh, so a tick already dequeued when stop runs
            // refreshes once more but does not repost.
            if (running) postDelayed(this, 1000)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(hourCard, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minuteCard, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        refreshTime()
    }

    /** Shows the theme's background and card look. */
    fun setTheme(theme: FlipClockTheme) {
        setBackgroundResource(theme.bgRes)
        FlipCardView.applyTheme(hourCard, theme)
        FlipCardView.applyTheme(minuteCard, theme)
    }

    fun start() {
        // Without this guard a second start would post another loop, and the cards would refresh
        // twice a second.
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    private fun refreshTime() {
        val now = Calendar.getInstance()
        // %02d pads single digits, so five past seven shows as 07 and 05.
        hourCard.setText(String.format("%02d", DateUtils.getHourOfDay(now)))
        minuteCard.setText(String.format("%02d", now.get(Calendar.MINUTE)))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
