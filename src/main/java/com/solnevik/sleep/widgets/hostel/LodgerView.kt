/*
 * Shows a lodger's sticker and, for entries of type 301, a countdown text, a progress bar and a
 * config image that a one-second CountDownTimer keeps up to date. Setting entity cancels any
 * running timer and fills the sticker child. For timed entries it also parses the start and end
 * times, sets the bar's range to their span and counts down to the end time. Detaching cancels the
 * timer, and reattaching rebuilds it by reassigning entity. onLodgerFinish fires when the
 * countdown runs out.
 */
package com.solnevik.sleep.widgets.hostel

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.local.GuestData
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.LodgerProgressBar
import app.callbacks.ViewBindings
import app.alarm.DateUtils
import extensions.hide
import extensions.show
import java.util.Calendar

/*
    LodgerView用于显示房客信息
 */
class LodgerView : FrameLayout {


    /**
     * Null when no countdown is running; onAttachedToWindow relies on this to decide whether to
     * rebuild the view state.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Invoked only from the timer's onFinish, so a countdown cancelled by detaching or by a new
     * entity never triggers it.
     */
    var onLodgerFinish: (() -> Unit)? = null

    var entity: GuestData? = null
        set(value) {
            field = value
            // Assigning null only stores it, leaving the children and any running timer as they
            // were.
            value ?: return
            stickerView.entity = value
            // The old timer is cancelled before a new one may start, so two timers never drive the
            // same bar and text.
            countDownTimer?.cancel()
            countDownTimer = null

            //入住类型为计时类型
            if (value.type == 301) {
                // Failures from the resource lookup or from date parsing are passed to
                // NetHelper.reportError instead of propagating; children already shown stay
                // visible.
                try {
                    textView.show()
                    progressBar.show()
                    configImageView.show()
                    val imageRes = ViewBindings.configImageRes(value.configName)
                    configImageView.setImageResource(imageRes)
                    val startTimeString = value.startTime
                    val endTimeString = value.endTime

                    // If either time is missing, the children are shown with their previous values
                    // and no timer starts.
                    if (!startTimeString.isNullOrEmpty() && !endTimeString.isNullOrEmpty()) {
                        val startCalendar = DateUtils.parseDate(
                            startTimeString, DateUtils.dateTimeFormat
                        )
                        val endCalendar = DateUtils.parseDate(
                            endTimeString,
                            DateUtils.dateTimeFormat
                        )
                        val calendar = Calendar.getInstance()
                        progressBar.let {
                            // Example: a start of 10:00, an end of 12:00 and a current time of
                            // 10:30 give a max of 7,200,000 and a progress of 1,800,000, so the
                            // bar is a quarter full.
                            it.max = endCalendar.timeInMillis - startCalendar.timeInMillis
                            it.min = 0
                            it.progress = calendar.timeInMillis - startCalendar.timeInMillis
                        }
                        startCountDown(startCalendar, endCalendar)
                    }
                } catch (ex: Throwable) {
                    NetHelper.reportError(ex)
                }
            } else {
                textView.hide()
                progressBar.hide()
                configImageView.hide()
            }
            // Child visibility may have changed, so a relayout is requested.
            requestLayout()
        }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated without attaching it and then added, which makes its root the
        // single child of this frame.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_lodger, this, false)
        addView(inflate)
    }


    /**
     * These getters call findViewById on every access rather than caching the result.
     */
    private val stickerView: LodgerStickerView
        get() = findViewById(R.id.lodgerStickerView)

    private val configImageView: ImageView
        get() = findViewById(R.id.ivConfig)

    private val progressBar: LodgerProgressBar
        get() = findViewById(R.id.progressBar)

    private val textView: TextView
        get() = findViewById(R.id.tvLodgerCountDown)

    private fun startCountDown(startCalendar: Calendar, endCalendar: Calendar) {
        var calendar = Calendar.getInstance()
        // This is the time left from now until the end, not the full span. If the end has passed
        // it is zero or negative, and CountDownTimer.start then calls onFinish at once.
        val totalCountTime = (endCalendar.timeInMillis - calendar.timeInMillis)
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer =
            object : CountDownTimer(totalCountTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // A fresh instance on each tick makes the progress follow the current instant;
                    // setting the time zone does not change timeInMillis.
                    calendar = Calendar.getInstance()
                    calendar.timeZone = DateUtils.gmtTimeZone
                    progressBar.let {
                        it.max = (endCalendar.timeInMillis - startCalendar.timeInMillis)
                        it.min = 0
                        it.progress = (calendar.timeInMillis - startCalendar.timeInMillis)
                    }
                    val dateFormat = DateUtils.createGmtFormat("HH:mm:ss")
                    // The remaining milliseconds are formatted as if they were an instant, using
                    // the HH:mm:ss pattern from DateUtils.createGmtFormat.
                    textView.text = dateFormat.format(millisUntilFinished)
                }

                override fun onFinish() {
                    onLodgerFinish?.invoke()
                }
            }
        countDownTimer!!.start()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reassigning entity to itself reruns the setter, which recomputes the progress and starts
        // a new countdown from the current time.
        if (countDownTimer == null) {
            entity = entity
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops ticks from reaching a detached view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

}
