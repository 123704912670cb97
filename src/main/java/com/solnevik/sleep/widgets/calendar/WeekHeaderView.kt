/*
 * Shows a fixed header of seven weekday labels in a seven-column grid, matching the columns of
 * CalendarWeekView. The labels run from Monday to Sunday, the same order the week rows use when
 * they start at the row's first day.
 */
package com.solnevik.sleep.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBindingB
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.drakeet.multitype.MultiTypeAdapter

class WeekHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val labels = arrayListOf(
        "一", "二", "三", "四", "五", "六", "日"
    )
    /**
     * The labels list is the adapter's data, and every item is a String, so the single registered
     * binder handles all seven.
     */
    private val adapter = MultiTypeAdapter(labels)

    init {
        layoutManager = GridLayoutManager(context, 7)
        adapter.register(String::class.java, WeekLabelAdapter())
        setAdapter(adapter)
    }


    inner class WeekLabelAdapter :
        ViewBindingItemBinder<String, ConstraintTextBindingB>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ConstraintTextBindingB {
            return ConstraintTextBindingB.inflate(inflater, parent, false)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: ConstraintTextBindingB,
            item: String
        ) {
            // Each cell shows its label as given, with no formatting.
            binding.text.text = item
        }
    }
}
