/*
 * Non-cancelable notice dialog whose close icon and OK button both only dismiss it, so back
 * presses and outside taps leave it open.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import click.clickWithTrigger
import app.binding.ReceiveVipDialogBinding
import app.ui.base.BaseBindingDialog
import androidx.viewbinding.ViewBinding

class ReceiveVipDialog(context: Context) : BaseBindingDialog<ReceiveVipDialogBinding>(context) {
    override fun createBinding(): ReceiveVipDialogBinding {
        return ReceiveVipDialogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setCancelable(false)
        binding.run {
            ivClose.clickWithTrigger {
                dismiss()
            }
            // OK has no callback and does exactly what close does.
            btnOk.clickWithTrigger {
                dismiss()
            }
        }
    }
}
