/*
 * Adds a plain content view to the top dialog's container and lets callers run code whenever the
 * dialog is dismissed.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.widgets.SuYuanTextView
import app.binding.PlainItemBinding

/**
 * 注册/登录弹窗
 */
class RegisterAndLoginDialog : TopCatDialogView() {
    /**
     * Inflated lazily against the dialog root without attaching it. Throws with the resource name
     * if the required text view is missing, before any binding is built.
     */
    private val contentBinding: PlainItemBinding by lazy {
        val view = layoutInflater.inflate(2131493136, binding.root, false)
        if (ViewBindings.findChildViewById<SuYuanTextView>(view, 2131297970) == null) {
            val resourceName = view.resources.getResourceName(2131297970)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        PlainItemBinding(view as ConstraintLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(contentBinding)
    }

    /** Run when the dialog closes (the oldest home stores the day the visitor was asked). */
    var onDismiss: (() -> Unit)? = null

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Here onDismiss without parentheses refers to the callback property. It runs after the
        // superclass handling and is skipped when unset.
        onDismiss?.invoke()
    }
}
