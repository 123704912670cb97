package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.alarm.DateUtils
import ui.actions.ViewActionTask
import java.util.Calendar

/**
 * The electronic clock theme: shows the current time as HH:mm, refreshed every second while it
 * runs (ViewActionTask type 3 redraws and schedules the next refresh).
 */
class ElectronicClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var running = false
    private val refreshTask = ViewActionTask(this, 3)

    init {
        refreshTime()
    }

    fun start() {
        if (running) return
        running = true
        refreshTime()
        scheduleRefresh()
    }

    fun stop() {
        running = false
        removeCallbacks(refreshTask)
    }

    fun refreshTime() {
        text = DateUtils.formatDate(Calendar.getInstance(), DateUtils.hourMinuteFormat)
    }

    fun scheduleRefresh() {
        if (running) postDelayed(refreshTask, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        removeCallbacks(refreshTask)
    }
}
