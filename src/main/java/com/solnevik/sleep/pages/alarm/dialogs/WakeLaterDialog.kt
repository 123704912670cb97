/*
 * Shows a minute picker for delaying a wake-up. createBinding inflates the layout, checks four
 * child views, and keeps the confirm button and MinuteWheelView with the root. initView sets the
 * wheel's range and reports the chosen minute through onMinuteSelected before dismissing.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.MinuteWheelView
import app.binding.MinuteWheelBinding2
import extensions.onSingleClick
/**
 * 稍后唤醒弹窗
 */
class WakeLaterDialog(context: Context) : BaseBindingDialog<MinuteWheelBinding2>(context) {

    override fun createBinding(): MinuteWheelBinding2 {
        val view = layoutInflater.inflate(2131493157, null, false)
        // 逐个校验布局中必需的子视图，缺失时抛出带资源名的异常
        var id = 2131296563
        val btnSure = ViewBindings.findChildViewById<XLTextView>(view, 2131296563)
        if (btnSure != null) {
            id = 2131296653
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                id = 2131297216
                val minuteWheel = ViewBindings.findChildViewById<MinuteWheelView>(view, 2131297216)
                if (minuteWheel != null) {
                    id = 2131297970
                    if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                        return MinuteWheelBinding2(view as ConstraintLayout, btnSure, minuteWheel)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The caller sets this before the confirm button is tapped. If it is null, tapping still
     * dismisses but reports no value.
     */
    var onMinuteSelected: ((Int) -> Unit)? = null

    override fun initView() {
        (binding as MinuteWheelBinding2).apply {
            // The range 1 to 10 is applied in initView, before the button handler ever reads
            // getMinute.
            minuteWheel.setMinuteRange(1, 10)
            btnSure.onSingleClick {
                // The minute is read when the button is tapped, so it reflects the wheel's current
                // position rather than its position when the dialog opened.
                onMinuteSelected?.invoke(minuteWheel.getMinute())
                dismiss()
            }
        }
    }
}
