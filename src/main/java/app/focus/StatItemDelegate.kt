/*
 * Binds one focus-session row. inflateBinding wires the layout's remark and time text views into
 * an XlTextPairThreeBinding and throws a NullPointerException naming either id if it is absent.
 * bind shows the session's start-end range in hourMinuteFormat and its length in whole minutes.
 * Although the binder is declared for Any, bind accepts only FocusStatResult.DetailsData, and any
 * other item fails the cast.
 */
package app.focus

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.FocusStatResult
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import app.binding.XlTextPairThreeBinding
import app.alarm.DateUtils

class StatItemDelegate : ViewBindingItemBinder<Any, ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.stat_reward_item_layout, parent, false)
        val tvRemark = ViewBindings.findChildViewById(view, R.id.tv_remark) as XLTextView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.tv_remark)))
        val tvTime = ViewBindings.findChildViewById(view, R.id.tv_time) as XLTextView?
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.tv_time)))
        return XlTextPairThreeBinding(view as ConstraintLayout, tvRemark, tvTime)
    }

    override fun bind(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
        binding as XlTextPairThreeBinding
        val data = item as FocusStatResult.DetailsData

        val startTime = DateUtils.reformatDate(
            data.startTime, DateUtils.hourMinuteFormat, DateUtils.dateTimeFormat
        )
        val endTime = DateUtils.reformatDate(
            data.endTime, DateUtils.hourMinuteFormat, DateUtils.dateTimeFormat
        )
        // Start and end are each reformatted from dateTimeFormat to hourMinuteFormat and joined
        // with a hyphen, with no day shown.
        binding.secondText.text = "%s-%s".format(startTime, endTime)
        // Integer division drops the remainder: 3599 seconds shows as 59, and anything under 60
        // seconds shows as 0.
        binding.firstText.text = (data.sleepSeconds / 60).toString()
    }
}
