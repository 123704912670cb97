/*
 * Confirmation dialog for using a package: the close icon only dismisses, while the use button
 * runs onUseCallback, if one is set, and then dismisses.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import click.setOnViewClick
import app.binding.PackageUseDialogBinding
import app.ui.base.BaseBindingDialog
import androidx.viewbinding.ViewBinding

class PackageUseDialog(context: Context) : BaseBindingDialog<PackageUseDialogBinding>(context) {
    var onUseCallback:(()->Unit)?=null

    override fun createBinding(): PackageUseDialogBinding {
        return PackageUseDialogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.run {
            ivClose.setOnViewClick {
                dismiss()
            }
            btnUse.setOnViewClick {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                onUseCallback?.invoke()
                dismiss()
            }
        }
    }
}
