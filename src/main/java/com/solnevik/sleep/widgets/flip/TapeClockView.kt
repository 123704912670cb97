package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.alarm.DateUtils
import java.util.Calendar

/**
 * The tape clock theme: the current time as HH:mm:ss, refreshed once a second while it runs and
 * whenever its page asks (refresh).
 */
class TapeClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            refresh()
            if (running) postDelayed(this, 1000)
        }
    }

    init {
        refresh()
    }

    fun refresh() {
        text = DateUtils.formatDate(Calendar.getInstance(), DateUtils.timeFormat)
    }

    fun start() {
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        removeCallbacks(tick)
    }

    companion object {
        /** The value the page's dispatch reads before it asks for a refresh. */
        const val DEFAULT_VALUE = 0
    }
}
