/*
 * Renders one day tile in the dormitory weekly report. item.week selects a short weekday name, and
 * item.time is parsed with the date-time format. The tile shows "今天" instead of the weekday when
 * that date is the current day, and shows the date below in slash month/day form. isSelected only
 * changes the tile background and the date text color.
 */
package dormitory.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.alarm.DateUtils
import app.binding.WeekPaperItemBinding
import app.ext.setColorHex
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryWeekPaperResult
import com.solnevik.sleep.widgets.textview.XLTextView
import java.util.Calendar

/**
 * 寝室周报-日期item
 */
class WeekPaperDelegate : ViewBindingItemBinder<DormitoryWeekPaperResult.DetailsData, WeekPaperItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WeekPaperItemBinding {
        val view: View = inflater.inflate(R.layout.week_paper_item, parent, false)
        val layout = view.findViewById<ConstraintLayout>(R.id.layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout))
        val tvDate = view.findViewById<XLTextView>(R.id.tvDate)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDate))
        val tvItem = view.findViewById<XLTextView>(R.id.tvItem)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvItem))
        return WeekPaperItemBinding(view as ConstraintLayout, layout, tvDate, tvItem)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: WeekPaperItemBinding,
        item: DormitoryWeekPaperResult.DetailsData
    ) {
        // week is treated as one-based, so week 3 maps to index 2. A null week gives -1.
        val index = (item.week?.toInt() ?: 0) - 1
        // getOrElse returns an empty label for any index outside the name list, such as -1 from a
        // null week.
        val weekString: String =  DateUtils.weekdayShortNames.getOrElse(index) { "" }
        val date = DateUtils.parseDate(item.time,DateUtils.dateTimeFormat)
        // The current time is read on each bind, so the "today" label follows the device clock
        // when the row is bound, not when the data arrived.
        val nowDate = Calendar.getInstance()
        binding.run {
            if (item.isSelected)  {
                layout.setBackgroundResource(R.drawable.paper_week_bg6)
                tvDate.setColorHex("#90D8FA")
            }else {
                layout.setBackgroundResource(R.drawable.paper_week_bg5)
                tvDate.setColorHex("#C597F0")
            }
            // On a match the weekday name is replaced rather than combined with "今天".
            if (DateUtils.isSameDay(date,nowDate)) {
                tvItem.text = "今天"
            }else {
                tvItem.text = weekString
            }
            // The displayed date is reformatted from the parsed value, not copied from item.time.
            tvDate.text = DateUtils.formatDate(date,DateUtils.slashMonthDayFormat)
        }

    }
}
