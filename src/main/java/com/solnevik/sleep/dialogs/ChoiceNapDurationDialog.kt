/*
 * Shows a dialog with a minute wheel, passes the selected minute to onChoice when confirm is
 * tapped, then closes. createBinding checks four child views in order and throws with the name of
 * the first one missing, but it keeps only the confirm button and the wheel in the binding.
 * onCreate reads the binding only after super.onCreate has run.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.MinuteWheelView
import app.binding.MinuteWheelBinding
import ext.onTap
class ChoiceNapDurationDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {
    /**
     * Defaults to a no-op, so tapping confirm without setting it only dismisses the dialog.
     */
    var onChoice: (Int) -> Unit = { }
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493065, null, false)
        var missingId = 2131296563
        val btnSure = ViewBindings.findChildViewById<XLTextView>(view, 2131296563)
        if (btnSure != null) {
            missingId = 2131296653
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                missingId = 2131297216
                val minuteWheel = ViewBindings.findChildViewById<MinuteWheelView>(view, 2131297216)
                if (minuteWheel != null) {
                    missingId = 2131297970
                    if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                        return MinuteWheelBinding(view as ConstraintLayout, btnSure, minuteWheel)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ui = binding as MinuteWheelBinding
        ui.btnSure.onTap {
            // The minute is read at tap time, so it reflects where the wheel currently rests.
            val minute = ui.minuteWheel.minute
            onChoice(minute)
            dismiss()
        }
    }

    override fun initViews() {

    }
}
