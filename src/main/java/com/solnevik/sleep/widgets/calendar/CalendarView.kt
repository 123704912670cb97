/*
 * Lays out one month as a vertical list of six week rows. Tapping a row stores that week's start
 * day in CalendarViewPager.selectedCalendar, which all instances share. The tap then refreshes the
 * whole pager, so every month page rebinds and redraws its check state. The pager assigns
 * viewPager2 when it binds a page; until then a tap updates the shared value but redraws nothing.
 */
package com.solnevik.sleep.widgets.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.alarm.DateUtils
import app.binding.CalendarWeekBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.calendar.WeekOfMonthItem
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var viewPager2: ViewPager2? = null
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    init {
        layoutManager = LinearLayoutManager(context)
        val binder = WeekOfMonthAdapter()
        // item.calendar is the first day shown in the tapped row, so that day becomes the
        // selection.
        binder.itemClickListener = { item, _ ->
            CalendarViewPager.selectedCalendar = item.calendar
            viewPager2?.adapter?.notifyDataSetChanged()
            Unit
        }
        adapter.register(WeekOfMonthItem::class.java, binder)
        setAdapter(adapter)
    }

    fun setCalendar(calendar: Calendar) {
        val monthCalendar = DateUtils.copyCalendar(calendar)
        // Normalising to midnight on the 1st gives every row the same month reference.
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        monthCalendar[Calendar.HOUR_OF_DAY] = 0
        monthCalendar[Calendar.MINUTE] = 0
        monthCalendar[Calendar.SECOND] = 0
        val realDayIndex = DateUtils.getWeekdayIndex(monthCalendar)
        val maximum = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Rows start at the first day of the week that contains the 1st of the month
        val firstVisibleDay = DateUtils.copyCalendar(monthCalendar)
        // For example, a weekday index of 3 moves the start back 2 days, while an index of 1 keeps
        // the 1st as the first cell.
        firstVisibleDay.add(Calendar.DAY_OF_YEAR, -(realDayIndex - 1))
        items.clear()
        // Six rows of seven days cover 42 days, which fits any month however its 1st falls in the
        // week.
        for (i in 0..5) {
            val nextWeekBegin = DateUtils.copyCalendar(firstVisibleDay)
            nextWeekBegin.add(Calendar.DAY_OF_YEAR, i * 7)
            // Every row shares the same monthCalendar object; CalendarWeekView uses it to decide
            // which days belong to the month.
            val week = WeekOfMonthItem(monthCalendar, nextWeekBegin)
            items.add(week)
        }
        adapter.notifyDataSetChanged()
    }

    inner class WeekOfMonthAdapter : ViewBindingItemBinder<WeekOfMonthItem, CalendarWeekBinding>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarWeekBinding {
            return CalendarWeekBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: CalendarWeekBinding,
            item: WeekOfMonthItem
        ) {
            binding.nextWeekView.setCalendar(item)
            // A row is checked only when its start day matches the shared selection.
            binding.nextWeekView.setChecked(DateUtils.isSameDay(item.calendar, CalendarViewPager.selectedCalendar))
        }
    }
}
