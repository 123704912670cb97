/*
 * A dialog whose title, description, two buttons and VIP icon are filled in by the caller after
 * construction, through the binding that the base class gets from initViewBinding. Each setter
 * writes into one bound view. The buttons and the VIP icon are made visible by their setters and
 * by showVip.
 */
package com.solnevik.sleep.pages.whitelist

import android.content.Context
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogMwTopCatBinding
import me.simple.ktx.click
import me.simple.ktx.visible

class MWTopCatDialog(
    context: Context
) : ViewBindingDialog<DialogMwTopCatBinding>(context) {

    override fun initView() {

    }

    override fun initViewBinding(): DialogMwTopCatBinding {
        return DialogMwTopCatBinding.inflate(layoutInflater)
    }

    fun setDialogTitle(text: CharSequence) {
        binding.tvTitle.text = text
    }

    fun setDialogContent(text: CharSequence) {
        binding.tvDesc.text = text
    }

    /**
     * The default onClick is empty, so a button can be shown with a label and no action.
     */
    fun setBtnLeft(text: CharSequence, onClick: () -> Unit = {}) {
        binding.btnLeft.apply {
            visible()
            this.text = text
            click { onClick.invoke() }
        }
    }

    fun setBtnRight(text: CharSequence, onClick: () -> Unit = {}) {
        binding.btnRight.apply {
            visible()
            this.text = text
            click { onClick.invoke() }
        }
    }

    fun showVip() {
        binding.ivVip.visible()
    }
}
