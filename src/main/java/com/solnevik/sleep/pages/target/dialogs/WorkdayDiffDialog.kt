/*
 * A dialog that inflates its layout, checks five children in a fixed order, and wraps the root and
 * the OK button in XlTextItemBinding2. initViews makes that button dismiss the dialog.
 */
package com.solnevik.sleep.pages.target.dialogs

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BaseBindingDialog
import app.binding.XlTextItemBinding2
import extensions.onClick
class WorkdayDiffDialog(context: Context): BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {

    override fun createBinding(): ViewBinding {
        // With a null parent, the layout's root layout_* attributes have no parent to resolve
        // against.
        val view = layoutInflater.inflate(2131493158, null, false)
        // Each check first sets missingId to the ID it is about to test. If the third child is
        // absent, the exception reports 2131297038.
        var missingId = 2131296515
        val btnOk = ViewBindings.findChildViewById<XLTextView>(view, 2131296515)
        if (btnOk != null) {
            missingId = 2131296653
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                missingId = 2131297038
                if (ViewBindings.findChildViewById<ImageView>(view, 2131297038) != null) {
                    missingId = 2131297136
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131297136) != null) {
                        missingId = 2131297970
                        if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                            // Of the five verified children, only btnOk is passed into the
                            // binding.
                            return XlTextItemBinding2(view as ConstraintLayout, btnOk)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        (bindingObj as XlTextItemBinding2).apply {
            // This cast holds because createBinding returns only XlTextItemBinding2 and otherwise
            // throws.
            btnOk.onClick {
                dismiss()
            }
        }
    }
}
