/*
 * Shows a charging advice dialog built on TopCatDialogView, with its body inflated into the base
 * dialog's container. The left button saves charge_not_notify = true in KVConfig and closes the
 * dialog, and the right button only closes it. onDismiss calls onDismissCallback after the base
 * handling, so the callback runs on every dismissal.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.ChargeAdviceDialogBinding
import app.binding.PlainRootBinding

class ChargeAdviceDialog : TopCatDialogView() {

    /**
     * Inflated lazily on first use in onViewCreated. It requires binding to be a
     * ChargeAdviceDialogBinding, otherwise it throws ClassCastException. tv_content is only
     * checked for presence.
     */
    private val contentBinding by lazy {
        val view = layoutInflater.inflate(
            R.layout.layout_dialog_charge_advice,
            (binding as ChargeAdviceDialogBinding).container,
            false
        )
        ViewBindings.findChildViewById<View>(view, R.id.tv_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content)
            )
        PlainRootBinding(view as ConstraintLayout)
    }

    var onDismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setContent(contentBinding)

        setLeftText("不再提醒") {
            // The flag is written before dismiss, so it is saved even though the dialog closes
            // right away.
            KVConfig.edit().putBoolean("charge_not_notify", true).apply()
            dismiss()
        }
        setRightText("我知道了") {
            dismiss()
        }
    }

}
