/*
 * A TopCat2Dialog whose body is one inflated content view. The view is built lazily the first time
 * onCreate reads contentBinding. The left button and the close button both dismiss the dialog.
 */
package com.solnevik.sleep.pages.target.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.dialogs.TopCat2Dialog
import com.solnevik.sleep.widgets.SuYuanTextView
import app.binding.PlainRootPageBinding

class NotModifyNumDialog(context: Context) : TopCat2Dialog(context) {

    private val contentBinding: PlainRootPageBinding by lazy {
        val view = layoutInflater.inflate(2131493118, binding.root, false)
        // missingId moves to each ID just before that ID is checked, so the exception names the
        // first absent child. For example, if the first view exists but the second does not, the
        // message names 2131297970.
        var missingId = 2131297555
        if (ViewBindings.findChildViewById<TextView>(view, 2131297555) != null) {
            missingId = 2131297970
            if (ViewBindings.findChildViewById<SuYuanTextView>(view, 2131297970) != null) {
                // Only the root is kept. The two lookups just check that the layout has both
                // children.
                return@lazy PlainRootPageBinding(view as ConstraintLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContent(contentBinding)
        setLeftBtnClick("取消") {
            dismiss()
        }
        setCloseBtnClick {
            dismiss()
        }
    }
}
