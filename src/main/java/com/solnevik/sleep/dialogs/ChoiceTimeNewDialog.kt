/*
 * Shows a dialog built around one hour-minute wheel view and reports the time chosen there.
 * setTime parses "hour:minute" text and scrolls the wheel to it; it uses binding, so it must be
 * called once the binding exists. On save, the wheel's current hour and minute are read, padded to
 * two digits, passed to onTimeSelected as "HH:mm", and then the dialog closes. The save result
 * comes from the wheel's position, not from the values stored by setTime.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseBindingDialog
import com.solnevik.sleep.R
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import app.binding.HourMinuteBinding
import util.setDebouncedClickListener

class ChoiceTimeNewDialog(context: Context) : BaseBindingDialog<HourMinuteBinding>(context) {
    var onTimeSelected: ((String) -> Unit)? = null
    private var hour: String = "00"
    private var minute: String = "00"

    /**
     * 解析“时:分”格式的字符串，并将轮盘滚动到该时间
     */
    fun setTime(timeStr: String?) {
       // Null or empty input leaves both the wheel and the fields unchanged.
       if(timeStr.isNullOrEmpty()){
           return
       }
        try {
            val split = timeStr.split(":")
            val hour = split[0]
            val minute = split[1]
            // toInt and the split index are evaluated before the fields are assigned. So "ab:10"
            // or "10" throws before any change and goes to the catch block.
            binding.hourMinuteWheel.scrollToTime(hour.toInt(), minute.toInt())
            this.hour = hour
            this.minute = minute
        }catch (e:Throwable){
            // Any throwable is reported and swallowed; the wheel and fields keep their previous
            // state.
            NetHelper.reportError(e)
        }
    }

    override fun createBinding(): HourMinuteBinding {
        // Inflated with no parent, so the root gets no layout params from a container.
        val view = layoutInflater.inflate(R.layout.dialog_choice_time_new, null, false)
        //依次检查必需的子视图，缺失时报出其资源名
        var missingId = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById<XLTextView>(view, missingId)
        if (btnSave != null) {
            missingId = R.id.cl_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                missingId = R.id.tv_title
                if (ViewBindings.findChildViewById<XLTextView>(view, missingId) != null) {
                    missingId = R.id.view_divider
                    if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                        missingId = R.id.hour_minute_wheel
                        val hourMinuteWheel = ViewBindings.findChildViewById<HourMinuteWheelView>(view, missingId)
                        if (hourMinuteWheel != null) {
                            // cl_content, tv_title and view_divider are only checked for presence;
                            // the binding keeps the root, save button and wheel.
                            return HourMinuteBinding(view as ConstraintLayout, btnSave, hourMinuteWheel)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        binding.btnSave.setDebouncedClickListener {
            // Pads the wheel's integers; for example, hour 7 and minute 5 yield "07:05".
            hour = String.format("%02d", binding.hourMinuteWheel.hour)
            minute = String.format("%02d", binding.hourMinuteWheel.minute)
            val formatDate = String.format("%s:%s", hour, minute)
            onTimeSelected?.invoke(formatDate)
            dismiss()
        }
        // Sets the wheel's hour label to the character "时".
        binding.hourMinuteWheel.setHourText("时")
    }
}
