/*
 * Shows one week row as a seven-column grid of day numbers that starts from the row's first day.
 * When checked, the row paints a pale band behind the cells, running from the centre of the first
 * cell to the centre of the last, and marks those two days. The row intercepts every touch so its
 * cells never get one, and a tap is turned into performClick on the row. setCalendar and
 * setChecked each rebind all seven cells.
 */
package com.solnevik.sleep.widgets.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alarm.DateUtils
import app.binding.XlTextOnlyBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.calendar.DayOfMonthItem
import com.solnevik.sleep.beans.calendar.WeekOfMonthItem
import ext.textColor
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar
import androidx.core.view.GestureDetectorCompat

@SuppressLint("NotifyDataSetChanged")
class CalendarWeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val days = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(days)

    init {
        // Seven columns, so each row holds exactly one week.
        layoutManager = GridLayoutManager(context, 7)
        adapter.register(DayOfMonthItem::class.java, DayOfMonthAdapter())
        setAdapter(adapter)
    }

    fun setCalendar(weekItem: WeekOfMonthItem) {
        days.clear()
        for (i in 0..6) {
            val day = DateUtils.copyCalendar(weekItem.calendar)
            // Day i is i days after the row start, which crosses month and year boundaries as
            // Calendar.add allows.
            day.add(Calendar.DAY_OF_YEAR, i)
            val dayOfMonth = day[Calendar.DAY_OF_MONTH].toString()
            val item = DayOfMonthItem(day, dayOfMonth)
            // Only the month field is compared, so a day counts as in the month when its month
            // number matches.
            item.inMonth = weekItem.monthCalendar[Calendar.MONTH] == day[Calendar.MONTH]
            days.add(item)
        }
        adapter.notifyDataSetChanged()
    }

    private var checked = false
    fun setChecked(checked: Boolean) {
        this.checked = checked
        adapter.notifyDataSetChanged()
    }

    private val bounds = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Example: width 700 gives w = 100 and a band from 50 to 650, ending at the centres of the end
     * cells.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (checked) {
            val w = width / 7
            bounds.set(w / 2, 0, width - w / 2, height)
            paint.color = Color.parseColor("#FAF4FF")
            canvas.drawRect(bounds, paint)
        }
        // The band is drawn before the children, so the day text and backgrounds sit on top of it.
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Claiming every event sends the whole gesture to onTouchEvent instead of the day cells.
        return true
    }

    private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            return super.onSingleTapConfirmed(event)
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Clicks fire on finger-up without waiting for double-tap confirmation.
            performClick()
            return super.onSingleTapUp(event)
        }
    })
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    inner class DayOfMonthAdapter :
        ViewBindingItemBinder<DayOfMonthItem, XlTextOnlyBinding>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): XlTextOnlyBinding {
            return XlTextOnlyBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: XlTextOnlyBinding,
            item: DayOfMonthItem
        ) {
            val position = holder.bindingAdapterPosition
            binding.xlText.setText(item.dayOfMonth)
            // Only the first and last day of a checked row, at adapter positions 0 and 6, get the
            // check background and white text.
            if (checked && (position == 0 || position == 6)) {
                binding.xlText.setBackgroundResource(R.drawable.ic_check_day)
                binding.xlText.setTextColor(Color.WHITE)
            } else {
                // The background and colour are reset on every bind because cells are recycled
                // between rows.
                binding.xlText.setBackgroundResource(0)
                if (item.inMonth) {
                    binding.xlText.textColor("#664F44")
                } else {
                    binding.xlText.textColor("#CEA4F5")
                }
            }

        }
    }

}
