/*
 * Counts down to endTime in three fields, each zero-padded to two digits. Calling refreshCountdown
 * starts a loop. Each pass fills the fields from DateUtils.splitDuration, then reposts
 * tickRunnable after 1000 ms. When all three values are zero or less, it fires onProtectTimeEnd
 * once and stops.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import app.alarm.DateUtils
import java.util.Calendar
import zindex.ZIndexable

/**
 * 守护进度
 */
class CatProtectingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    ZIndexable {

    private val tvTime1: TextView by lazy { findViewById(R.id.tv_time_1) }
    private val tvTime2: TextView by lazy { findViewById(R.id.tv_time_2) }
    private val tvTime3: TextView by lazy { findViewById(R.id.tv_time_3) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_cat_protecting, this, true)
    }

    /**
     * 守护结束时间
     */
    var endTime: Calendar? = null

    /**
     * 守护结束
     */
    var onProtectTimeEnd: (()-> Unit)? = null

    /**
     * 刷新倒计时
     */
    fun refreshCountdown() {
        // With no endTime, the method returns before writing the fields or scheduling another
        // tick.
        val end = endTime ?: return
        val startTime = Calendar.getInstance()

        val times = DateUtils.splitDuration(startTime, end)

        tvTime1.text = String.format("%02d", times[0])
        tvTime2.text = String.format("%02d", times[1])
        tvTime3.text = String.format("%02d", times[2])

        // The fields are written first, so the last pass shows zero or negative values before the
        // callback runs and the loop ends.
        if (times[0] <= 0 && times[1] <= 0 && times[2] <= 0) {
            onProtectTimeEnd?.invoke()
            return
        }
        // 每秒更新一次倒计时
        postDelayed(tickRunnable, 1000)
    }

    val tickRunnable = Runnable {
        refreshCountdown()
    }

    override var zIndex: Int = 1500

    var canvasX: Int = 0

    var canvasY: Int = 0


}
