/*
 * Shows a picker of two-digit numbers from 10 to 60 and passes the chosen number to
 * onTimeSelected. createBinding inflates the layout and requires five child views to exist before
 * it wraps the root, the OK button and the picker in a PickerTextBinding. initView then fills the
 * picker and wires the button, which reports the choice and closes the dialog.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.PickerViewWrapper
import app.binding.PickerTextBinding
import extensions.setOnSafeClick
import me.simple.picker.widget.TextPickerView
import app.ui.picker.PickerAdapter
import density.DensityUtils
/**
 * Describe 专注时长
 */
class FocusTimeDialog(context: Context) : BaseBindingActivity<androidx.viewbinding.ViewBinding>(context) {
    /**
     * Receives the picked number; when it is null, pressing OK only dismisses the dialog.
     */
    var onTimeSelected: ((Int) -> Unit)? = null

    /** The binding as the picker layout it is, for callers that set the picker. */
    val dialogBinding: PickerTextBinding
        get() = binding as PickerTextBinding
    override fun initView() {
        // The cast holds because createBinding below either returns a PickerTextBinding or throws.
        with(binding as PickerTextBinding) {
            val timeData = mutableListOf<String>()
            // Gives 51 entries, "10" through "60"; each value already has two digits, so the %02d
            // padding changes nothing.
            for (i in 10..60) {
                timeData.add(String.format("%02d", i))
            }
            // The adapter and setData get the same list; the two sizes are 3 and 4 dp converted to
            // pixels for the current screen density.
            pickerView.setAdapter(
                PickerAdapter(
                    timeData,
                    DensityUtils.dpToPx(this@FocusTimeDialog, 3f).toInt(),
                    DensityUtils.dpToPx(this@FocusTimeDialog, 4f).toInt()
                )
            )
            pickerView.setData(timeData)
            btnOk.setOnSafeClick {
                // selectedItem is always one of the strings built above, so toInt() parses it: for
                // example, "25" gives 25.
                val time = pickerView.selectedItem.toInt()
                onTimeSelected?.invoke(time)
                // The callback runs before dismiss, so the receiver sees the value while the
                // dialog is still open.
                dismiss()
            }
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493095, null, false)
        // Id of the first required child view that is missing
        var missingId = 2131296515
        // Each nested step sets missingId before its lookup, so the first absent view decides the
        // error message; only btnOk and pickerView are kept, and the other three ids are only
        // checked for existence.
        val btnOk = ViewBindings.findChildViewById<XLTextView>(view, 2131296515)
        if (btnOk != null) {
            missingId = 2131297113
            if (ViewBindings.findChildViewById<ImageView>(view, 2131297113) != null) {
                missingId = 2131297298
                val pickerView = ViewBindings.findChildViewById<TextPickerView>(view, 2131297298)
                if (pickerView != null) {
                    missingId = 2131297299
                    if (ViewBindings.findChildViewById<PickerViewWrapper>(view, 2131297299) != null) {
                        missingId = 2131297970
                        if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                            return PickerTextBinding(view as ConstraintLayout, btnOk, pickerView)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
