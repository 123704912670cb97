/*
 * Hour-and-minute picker. It inflates a layout holding two PickerRecyclerView wheels and two
 * labels, and fills each wheel from a list of two-digit strings. It reads the choice back by
 * parsing the string at each wheel's selected position. setTime and scrollToTime post their
 * scrolls and find the target row by its zero-padded text. onDraw can paint a rounded band across
 * the middle, behind the wheels.
 */
package com.solnevik.sleep.widgets.wheelview

import com.drakeet.multitype.MultiTypeAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.SingleTextBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import me.simple.picker.PickerRecyclerView
import app.ui.picker.HourHighlighter
import density.DensityUtils
import app.ui.base.BindingViewHolder

/**
 * Both lists are rebuilt wholesale and then refreshed with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class HourMinuteWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Parses the selected label, so "07" gives 7. The selected position must be a valid index into
     * hourList.
     */
    val hour: Int
        get() = hourList[hourView.selectedPosition].toInt()

    val minute: Int
        get() = minuteList[minuteView.selectedPosition].toInt()

    /**
     * These are lazy because the views exist only after the inflate in init, and every access
     * comes after it.
     */
    private val hourView by lazy { findViewById<PickerRecyclerView>(R.id.hour_view) }
    private val minuteView by lazy { findViewById<PickerRecyclerView>(R.id.minute_view) }

    private val hourList = mutableListOf<String>()
    /**
     * The adapter wraps hourList itself, so fillHours changes the list in place and only has to
     * notify.
     */
    private val hourAdapter = MultiTypeAdapter(hourList).apply {
        register(String::class.java, TextWheelAdapter())
    }

    private val minuteList = mutableListOf<String>()
    private val minuteAdapter = MultiTypeAdapter(minuteList).apply {
        register(String::class.java, TextWheelAdapter())
    }

    private val tvHour by lazy { findViewById<TextView>(R.id.tvHour) }
    private val tvMinute by lazy { findViewById<TextView>(R.id.tvMinute) }

    /**
     * Read on each onDraw. Setting it does not invalidate, so a change shows only on the next
     * redraw.
     */
    var showCenter: Boolean = true
    private val centerRadius by lazy { DensityUtils.dpToPx(this, 10f) }
    private val centerRectF by lazy { RectF() }
    private val centerHeight by lazy { DensityUtils.dpToPx(this, 31f) }
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * centerColor is read in onDraw. selectColor reaches the labels only in init and
     * updateTextColors, so call updateTextColors after changing it.
     */
    var centerColor: Int = Color.parseColor("#FFE9B1")
    var selectColor: Int = Color.parseColor("#6F594C")

    init {
        // FrameLayout skips onDraw by default. Without this call the centre band would never be
        // painted.
        setWillNotDraw(false)
        // Inflating with attachToRoot true makes the layout's children direct children of this
        // view, which is where the lazy lookups search.
        LayoutInflater.from(context).inflate(R.layout.dialog_date_time_layout, this, true)

        hourView.adapter = hourAdapter
        minuteView.adapter = minuteAdapter

        // Gives 24 entries, "00" to "23".
        fillHours(23)

        // 分钟：00 - 59
        minuteList.clear()
        (0..59).forEach { minute ->
            minuteList.add(String.format("%02d", minute))
        }
        // The minute list is built inline the same way, giving 60 entries from "00" to "59".
        minuteAdapter.notifyDataSetChanged()

        hourView.d(HourHighlighter(this))
        minuteView.d(HourHighlighter(this))

        // 设置文字颜色
        tvHour.setTextColor(selectColor)
        tvMinute.setTextColor(selectColor)
    }

    /**
     * 滚动到指定时分
     */
    fun setTime(hour: Int, minute: Int) = scrollToTime(hour, minute)

    /**
     * Each scroll is posted to its wheel's queue instead of running now, so it also works when
     * called straight after construction.
     */
    fun scrollToTime(hour: Int, minute: Int) {
        // hour
        hourView.post {
            scrollHourTo(this, hour)
        }

        // minute
        minuteView.post {
            scrollMinuteTo(this, minute)
        }
    }

    /**
     * 填充小时
     */
    fun fillHours(last: Int) {
        // For example, fillHours(11) gives the 12 entries "00" to "11". A negative last leaves the
        // list empty.
        hourList.clear()
        (0..last).forEach { minute ->
            hourList.add(String.format("%02d", minute))
        }
        hourAdapter.notifyDataSetChanged()
    }

    /**
     * Reapplies selectColor to both labels. Call this after changing selectColor.
     */
    fun updateTextColors() {
        tvHour.setTextColor(selectColor)
        tvMinute.setTextColor(selectColor)
    }

    override fun onDraw(canvas: Canvas) {
        if (showCenter) {
            // For example, a 200px-high view with centerHeight at 62px gives top = 100 - 31 = 69
            // and bottom = 131. height / 2 is integer division before the float subtraction.
            val top = height / 2 - centerHeight / 2
            val bottom = top + centerHeight
            centerRectF.set(0f, top, width.toFloat(), bottom)
            paint.color = centerColor
            canvas.drawRoundRect(
                centerRectF, centerRadius, centerRadius, paint
            )
        }
        // View.draw runs onDraw before dispatching to children, so the band ends up behind the
        // wheels.
        super.onDraw(canvas)
    }

    companion object {

        /**
         * The minute is formatted the same way the list was built, so 5 becomes "05" and finds
         * index 5. A value not in the list, such as 75, leaves the wheel where it is.
         */
        fun scrollMinuteTo(wheel: HourMinuteWheelView, minute: Int) {
            val value = String.format("%02d", minute)
            val index = wheel.minuteList.indexOf(value)
            if (index != -1) {
                wheel.minuteView.scrollToPosition(index)
            }
        }

        /**
         * Works like scrollMinuteTo. An hour above the last value passed to fillHours is not
         * found, so no scroll happens.
         */
        fun scrollHourTo(wheel: HourMinuteWheelView, hour: Int) {
            val value = String.format("%02d", hour)
            val index = wheel.hourList.indexOf(value)
            if (index != -1) {
                wheel.hourView.scrollToPosition(index)
            }
        }
    }

    /**
     * Binds each string item to the label of a SingleTextBinding row. Both wheels use this binder.
     */
    class TextWheelAdapter : ViewBindingItemBinder<String, SingleTextBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater, parent: ViewGroup
        ): SingleTextBinding {
            return SingleTextBinding.inflate(layoutInflater, parent)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder, binding: SingleTextBinding, item: String
        ) {
            binding.label.text = item
        }
    }

    /**
     * Looks up R.id.tvHour again instead of using tvHour. If no view is found, the safe call skips
     * the assignment.
     */
    fun setHourText(hour: String) {
        findViewById<TextView>(R.id.tvHour)?.text = hour
    }
}
