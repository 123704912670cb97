/*
 * Hosts a ViewPager2 of 600 month pages that ends at the month of the given calendar. Each page
 * holds a CalendarView, and the pager passes itself to that page so a tap on a week can refresh
 * every page. Page changes are reported through onPageSelected. scrollNext and scrollPrevious move
 * one page at a time and stop at either end.
 */
package com.solnevik.sleep.widgets.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.alarm.DateUtils
import app.binding.CalendarBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.calendar.CalendarMonthItem
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CalendarViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Created on first use in init, so the adapter and callback are always attached to the same
     * instance.
     */
    private val viewPager by lazy { ViewPager2(context) }
    private val months = ArrayList<CalendarMonthItem>()
    private val adapter = MultiTypeAdapter(months)
    var onPageSelected: ((Int, CalendarMonthItem) -> Unit)? = null

    init {
        addView(viewPager)
        adapter.register(CalendarMonthItem::class.java, CalendarMonthAdapter())
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The index comes from the same list the adapter shows, so it stays in range while
                // the list is unchanged.
                val month = months[position]
                onPageSelected?.invoke(position, month)
            }
        })

    }


    fun scrollNext() {
        val index = viewPager.currentItem
        if (index >= adapter.itemCount - 1) {
            return
        }
        viewPager.setCurrentItem(index + 1)
    }


    fun scrollPrevious() {
        val index = viewPager.currentItem
        if (index <= 0) {
            return
        }
        viewPager.setCurrentItem(index - 1)
    }

    companion object {
        /**
         * Static and shared by every pager and page; it stays null until a week is tapped.
         */
        @JvmField
        var selectedCalendar: Calendar? = null
    }

    fun setCalendar(calendar: Calendar) {
        val today = DateUtils.copyCalendar(calendar)
        // Pinning the 1st before subtracting months keeps every page on the first day of its
        // month.
        today[Calendar.DAY_OF_MONTH] = 1
        months.clear()
        // The preceding 599 months come first, the given month is the last page
        for (i in 1 until 600) {
            val month = DateUtils.copyCalendar(today)
            month.add(Calendar.MONTH, -i)
            // Inserting at the front each time leaves the oldest month at index 0; i = 1 goes in
            // first and is pushed right by each later, older month.
            months.add(0, CalendarMonthItem(month))
        }
        months.add(CalendarMonthItem(today))
        adapter.notifyDataSetChanged()
        // Posting waits until the data change has been applied before jumping, without animation,
        // to the last page.
        viewPager.post { viewPager.setCurrentItem(months.size - 1, false) }
    }


    inner class CalendarMonthAdapter :
        ViewBindingItemBinder<CalendarMonthItem, CalendarBinding>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalendarBinding {
            return CalendarBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: CalendarBinding,
            item: CalendarMonthItem
        ) {
            binding.calendarView.setCalendar(item.calendar)
            // This reference lets the page's week taps call notifyDataSetChanged on the whole
            // pager.
            binding.calendarView.viewPager2 = viewPager
        }
    }
}
