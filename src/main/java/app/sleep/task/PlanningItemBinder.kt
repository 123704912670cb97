/*
 * Binds one day of the sleep-task plan to a tile showing a day label and a date. The container
 * background and date color switch with the item's checked state. The row at adapter position 0
 * gets a fixed label, while every other row gets the weekday computed from item.time.
 */
package app.sleep.task

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.SleepTaskResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.PlanningBinding
import app.alarm.DateUtils

class PlanningItemBinder : ViewBindingItemBinder<SleepTaskResult.Planning, PlanningBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PlanningBinding {
        val view = inflater.inflate(2131493413, parent, false)
        // Reports the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296852) ?: missingView(2131296852)
        val dateText = ViewBindings.findChildViewById<XLTextView>(view, 2131297761) ?: missingView(2131297761)
        val dayText = ViewBindings.findChildViewById<XLTextView>(view, 2131297970) ?: missingView(2131297970)
        return PlanningBinding(view as ConstraintLayout, container, dateText, dayText)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: PlanningBinding,
        item: SleepTaskResult.Planning,
    ) {
        // The label depends on the adapter position at bind time, not on item.time, so a date only
        // gets the fixed label when it is bound as the first row.
        if (holder.bindingAdapterPosition == 0) {
            binding.dayText.text = "今天"
        } else {
            // item.time is parsed with defaultDateFormat, so it must match that format for the
            // weekday to be computed.
            binding.dayText.text = DateUtils.getWeekdayName(DateUtils.parseDate(item.time, DateUtils.defaultDateFormat))
        }
        binding.dateText.text = DateUtils.reformatDate(item.time,
            DateUtils.slashMonthDayFormat, DateUtils.defaultDateFormat)
        // Both branches set the background and the text color, so a recycled tile never keeps the
        // previous item's checked or unchecked styling.
        if (item.isChecked) {
            binding.container.setBackgroundResource(R.drawable.ic_cor5_b693d6)
            binding.dateText.setTextColor(Color.parseColor("#90D8FA"))
        } else {
            binding.container.setBackgroundResource(R.drawable.ic_cor5_91d9fa)
            binding.dateText.setTextColor(Color.parseColor("#C597F0"))
        }
    }
}
