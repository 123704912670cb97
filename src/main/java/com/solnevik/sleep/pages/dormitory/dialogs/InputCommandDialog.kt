/*
 * Shows a dialog with a text field and two buttons. The join button trims the entered text and, if
 * anything is left, passes it to onSubmit and closes the dialog. The dismiss button closes the
 * dialog without any callback. createBinding builds the view binding and initViews attaches the
 * click handlers; both override hooks declared by BaseBindingDialog.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.widgets.textview.XLEditText
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.InputCommandBinding as DialogInputCommandBinding
import extensions.onClick
class InputCommandDialog(context: Context) : BaseBindingDialog<DialogInputCommandBinding>(context) {

    /**
     * Receives the trimmed, non-empty command. If it is null, a valid tap on the join button still
     * closes the dialog but hands the text to nobody.
     */
    var onSubmit:((String)->Unit)? = null

    // Inflates the layout and binds its views, failing on the first required view that is missing
    override fun createBinding(): DialogInputCommandBinding {
        val root = layoutInflater.inflate(2131493102, null, false)
        // Holds the ID currently being looked up, and each step moves it on before the next
        // lookup. This way the exception at the end names the first view that was not found.
        var missingId = 2131296475
        val btnDismiss = ViewBindings.findChildViewById<XLTextView>(root, 2131296475)
        if (btnDismiss != null) {
            missingId = 2131296498
            val btnJoin = ViewBindings.findChildViewById<XLTextView>(root, 2131296498)
            if (btnJoin != null) {
                missingId = 2131296653
                // This view and the two checked after the input field are only tested for
                // presence. They are not passed into the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296653) != null) {
                    missingId = 2131296722
                    val input = ViewBindings.findChildViewById<XLEditText>(root, 2131296722)
                    if (input != null) {
                        missingId = 2131297772
                        if (ViewBindings.findChildViewById<TextView>(root, 2131297772) != null) {
                            missingId = 2131297970
                            if (ViewBindings.findChildViewById<XLTextView>(root, 2131297970) != null) {
                                // The cast requires the layout's top view to be a
                                // ConstraintLayout; any other type throws ClassCastException
                                // instead of the missing-view error.
                                return DialogInputCommandBinding(root as ConstraintLayout, btnDismiss, btnJoin, input)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. getResourceName turns the stored ID
        // into its package:type/name form for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        binding.btnDismiss.onClick {
            dismiss()
        }

        binding.btnJoin.onClick {
            // Null text or whitespace-only text ends up null or empty here, so the check below
            // ignores the tap and the dialog stays open. For example, "  abc " is submitted as
            // "abc".
            val command = binding.input.text?.toString()?.trim()
            if (!command.isNullOrEmpty()) {
                onSubmit?.invoke(command)
                dismiss()
            }
        }
    }
}
