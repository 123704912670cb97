/*
 * Shows a tip dialog with a "later" and a "confirm" button on top of TopCat2Dialog. onCreate adds
 * the content layout and labels both buttons, and forwards their taps to onCancel and onConfirm.
 */
package com.solnevik.sleep.pages.model

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.dialogs.TopCat2Dialog
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.DialogAutoBootTipBinding
import app.util.ViewUtils

class AutoBootTipDialog(context: Context) : TopCat2Dialog(context) {

    // Inflates the content layout and fails if the required child view is missing
    private val contentBinding by lazy {
        val view = layoutInflater.inflate(2131493038, null, false)
        if (ViewUtils.findChildViewById(view, 2131297970) as XLTextView? == null) {
            val resourceName = view.resources.getResourceName(2131297970)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        DialogAutoBootTipBinding(view as ConstraintLayout)
    }

    /**
     * The callbacks are read when a button is tapped, so they can be set after the dialog is
     * created; if one is null, its tap does nothing.
     */
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access here runs the lazy inflation.
        addContent(contentBinding)
        setLeftBtnClick("稍后") { onCancel?.invoke() }
        setRightBtnClick("确认") { onConfirm?.invoke() }
    }
}
