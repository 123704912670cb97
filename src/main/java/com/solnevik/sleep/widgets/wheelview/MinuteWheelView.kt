/*
 * Hosts a minute picker wheel inflated from a layout and fills it with zero-padded strings from 10
 * to 120 by default, optionally painting a rounded highlight band behind the wheel. The adapter
 * wraps the same list that setMinuteRange rewrites, so the list changes first and the adapter is
 * notified after. Reading the selection maps the picker's selected position back into that list
 * and parses the string. Scrolling to a value formats it the same way, finds its index and defers
 * the scroll through the picker's message queue.
 */
package com.solnevik.sleep.widgets.wheelview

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
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import app.binding.SingleTextBinding
import density.DensityUtils
import com.drakeet.multitype.MultiTypeAdapter
import me.simple.picker.PickerRecyclerView
import app.ui.picker.MinuteHighlighter
import app.util.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class MinuteWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val minuteView by lazy {
        findViewById<PickerRecyclerView>(R.id.minuteWheel)
    }
    private val minutes = ArrayList<String>()
    /**
     * The adapter holds this exact list, so clearing or adding to minutes changes what it shows
     * once it is notified.
     */
    private val adapter = MultiTypeAdapter(minutes).apply { register(String::class.java, MinuteItemAdapter()) }

    /**
     * Changing this triggers a redraw, because the band is only painted during dispatchDraw.
     */
    var showCenter: Boolean = true
        set(value) {
            field = value
            ViewUtils.redraw(this)
        }

    private val centerRadius by lazy { DensityUtils.dpToPx(this, 10f) }
    private val centerRectF by lazy { RectF() }
    private val centerHeight by lazy { DensityUtils.dpToPx(this, 31f) }
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val centerColor by lazy { Color.parseColor("#FFE9B1") }


    init {
        // Inflation must come before anything touches minuteView, because its lazy lookup searches
        // this view's inflated children.
        LayoutInflater.from(context).inflate(R.layout.wheel_view_minute, this, true)
        minuteView.adapter = adapter
        setMinuteRange(10, 120)
        minuteView.d(MinuteHighlighter(this))
    }

    /**
     * The band is painted before super.dispatchDraw, so the children are drawn on top of it. It is
     * centred vertically: top is half the height minus half of centerHeight.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (showCenter) {
            val top = height / 2 - centerHeight / 2
            val bottom = top + centerHeight
            centerRectF.set(0f, top, width.toFloat(), bottom)
            paint.color = centerColor
            canvas.drawRoundRect(centerRectF, centerRadius, centerRadius, paint)
        }
        super.dispatchDraw(canvas)
    }

    private fun scrollToMinuteValue(view: MinuteWheelView, value: Int) {
        // This uses the same "%02d" format as setMinuteRange, so 5 is looked up as "05". A value
        // outside the range gives -1, and the wheel stays where it is.
        val index = view.minutes.indexOf(String.format("%02d", value))
        if (index != -1) {
            view.minuteView.scrollToPosition(index)
        }
    }

    class MinuteItemAdapter : ViewBindingItemBinder<String, SingleTextBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SingleTextBinding {
            return SingleTextBinding.inflate(inflater, parent)
        }

        override fun bindItem(holder: BindingViewHolder, binding: SingleTextBinding, item: String) {
            binding.label.text = item
        }
    }

    /**
     * If start is greater than end, the list is left empty. For 10..12 it holds "10", "11" and
     * "12".
     */
    fun setMinuteRange(start: Int, end: Int) {
        minutes.clear()
        if (start <= end) {
            for (i in start..end) {
                val s = String.format("%02d", i)
                minutes.add(s)
            }
        }
        adapter.notifyDataSetChanged()
    }

    @get:JvmName("minuteValue")
    val minute: Int
        get() {
            // The selected position indexes the string list, and the string is parsed back, so
            // "08" becomes 8.
            val currentItem = minuteView.selectedPosition
            val description = minutes[currentItem]
            return description.toInt()
        }

    fun setCurrentValue(value: Int) = scrollToMinute(value)

    fun getMinute(): Int = minute

    /** The selected minute; setting it scrolls the wheel there. */
    var value: Int
        get() = minute
        set(value) = scrollToMinute(value)

    fun scrollToMinute(value: Int) {
        // The scroll is posted to the picker's queue instead of running at once, so it runs after
        // the current work, such as a range change made just before.
        minuteView.post {
            scrollToMinuteValue(this, value)
        }
    }
}
