/*
 * Shows a popup with a single save-image row built in initView: tapping the row closes the popup
 * and then invokes onSaveClick, while touching the text view only closes it.
 */
package com.solnevik.sleep.pages.community.dialogs

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import clicks.touch
import colors.setTextColorHex
import com.solnevik.sleep.R
import app.binding.RecyclerTextBinding
import density.dp2px
import app.ui.base.BaseBindingActivity

class SaveImageDialog(context: Context) : BaseBindingActivity<androidx.viewbinding.ViewBinding>(context) {

    /**
     * Read when the row is tapped rather than when it is built, so it can be assigned after
     * construction; if it is still null, the tap only closes the popup.
     */
    var onSaveClick: (() -> Unit)? = null

    override fun createBinding(): ViewBinding = RecyclerTextBinding.inflate(layoutInflater)

    override fun initView() {
        val viewBinding = binding as RecyclerTextBinding
        viewBinding.textView.touch { dismiss() }

        val item = viewBinding.recyclerView.k(R.layout.dialog_report_simple_row)
        item.a(Color.parseColor("#F1F3FF"), dp2px(1f).toInt())
        item.b { holder ->
            (holder.a(R.id.tv_title) as TextView?)?.apply {
                text = "保存图片"
                setTextColorHex("#FFEF7E7E")
            }
        }
        item.e = {
            dismiss()
            onSaveClick?.invoke()
        }
        viewBinding.recyclerView.g()
    }
}
