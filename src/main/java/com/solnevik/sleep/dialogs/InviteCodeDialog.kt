/*
 * Shows a dialog where the user types or edits an invite code. createBinding checks the layout's
 * children and builds the binding. initView then gets it again through
 * binding<InviteCodeBinding>() and sets up the buttons. The left button only closes the dialog.
 * The right button passes the trimmed text to onConfirm and then closes it. setCode fills in the
 * field beforehand.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import app.binding.InviteCodeBinding
import com.solnevik.sleep.widgets.textview.XLEditText
import com.solnevik.sleep.widgets.textview.XLTextView
import extensions.onClick

/**
 * 邀请码弹窗
 */
class InviteCodeDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {
    /**
     * Gets the trimmed text, or null. When no callback is set, confirming only closes the dialog.
     */
    var onConfirm: ((String?) -> Unit)? = null

    override fun initView() {
        binding<InviteCodeBinding>().run {
            btnLeft.onClick {
                dismiss()
            }
            btnRight.onClick {
                // "  AB12 " is passed on as "AB12". The callback runs before dismiss.
                onConfirm?.invoke(editText.text?.toString()?.trim())
                dismiss()
            }
        }
    }

    /**
     * Checks five children; three of them and the root are kept in the binding. Before each
     * lookup, id is set to the view about to be checked.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493103, null, false)
        var id = 2131296499
        // every required child must exist; the id checked last names the missing one
        run missing@{
            val btnLeft = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@missing
            id = 2131296543
            val btnRight = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@missing
            id = 2131296653
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = 2131296728
            val editText = ViewBindings.findChildViewById<XLEditText>(view, id) ?: return@missing
            id = 2131297970
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@missing
            // This return leaves createBinding, so the throw below runs only when a lookup found
            // nothing.
            return InviteCodeBinding(view as ConstraintLayout, btnLeft, btnRight, editText)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setCode(code: String?) {
        // A null or empty code leaves the field's current text as it is.
        if (code.isNullOrEmpty()) return
        binding<InviteCodeBinding>().editText.setText(code)
    }
}
