/*
 * Offers two visibility choices that report 0 for public or 1 for visible only to oneself through
 * onOptionSelected and then dismiss, plus a third item that only dismisses.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import app.ui.base.BaseBindingActivity
import app.binding.RecyclerIconBinding

class PostVisibleDialog(context: Context) : BaseBindingActivity<RecyclerIconBinding>(context) {
    /**
     * Null by default, in which case picking an option just closes the dialog without reporting
     * anything.
     */
    var onOptionSelected: ((Int) -> Unit)? = null

    override fun createBinding(): RecyclerIconBinding {
        return RecyclerIconBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.brv.k(2131493381).apply {
            setContent { holder ->
                holder.setText(2131297813, "公开可见")
            }
            onItemClick = {
                onOptionSelected?.invoke(0)
                dismiss()
            }
        }
        binding.brv.k(2131493381).apply {
            setContent { holder ->
                holder.setText(2131297813, "仅自己可见")
            }
            onItemClick = {
                onOptionSelected?.invoke(1)
                dismiss()
            }
        }
        binding.brv.k(2131493281).onItemClick = {
            dismiss()
        }

        binding.brv.g()
    }
}
