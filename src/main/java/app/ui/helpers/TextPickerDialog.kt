/*
 * Builds a picker screen with a confirm text, a TextPickerView, two labels, an ImageView and a
 * PickerViewWrapper. createBinding requires all six views, but only the confirm text, the picker
 * and the two labels go into PickerDialogBinding. initViews gives the confirm text a
 * TextPickerClickListener that gets this instance. onValueChanged is an optional callback for
 * picked values.
 */
package app.ui.helpers

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.PickerDialogBinding
import app.callbacks.ViewBindings
import app.ui.base.BaseBindingActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.PickerViewWrapper
import me.simple.picker.widget.TextPickerView

class TextPickerDialog(context: Context) : BaseBindingActivity<PickerDialogBinding>(context) {

    override fun createBinding(): PickerDialogBinding {
        val view = layoutInflater.inflate(2131493042, null, false)
        // 逐个查找布局中的控件, 缺失时报告对应的ID
        var id = 2131296515
        val confirmText = ViewBindings.findChildViewById(view, 2131296515) as XLTextView?
        if (confirmText != null) {
            id = 2131297113
            // The image and the wrapper are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById(view, 2131297113) as ImageView? != null) {
                id = 2131297298
                val pickerView = ViewBindings.findChildViewById(view, 2131297298) as TextPickerView?
                if (pickerView != null) {
                    id = 2131297299
                    if (ViewBindings.findChildViewById(view, 2131297299) as PickerViewWrapper? != null) {
                        id = 2131297970
                        val firstLabel = ViewBindings.findChildViewById(view, 2131297970) as XLTextView?
                        if (firstLabel != null) {
                            id = 2131297983
                            val secondLabel = ViewBindings.findChildViewById(view, 2131297983) as XLTextView?
                            if (secondLabel != null) {
                                return PickerDialogBinding(
                                        view as ConstraintLayout,
                                        confirmText,
                                        pickerView,
                                        firstLabel,
                                        secondLabel
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 备注: 子类完成对View的设置
     */
    override fun initViews() {
        (binding as PickerDialogBinding).confirmText.setOnClickListener(TextPickerClickListener(this))
    }

    /**
     * Null until a caller sets it, and receives an Int.
     */
    var onValueChanged: ((Int) -> Unit)? = null

    companion object {
        /**
         * A compile-time constant of 0, shared by all instances.
         */
        const val defaultIndex = 0
    }
}
