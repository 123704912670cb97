/*
 * Shows a delete-confirmation dialog whose body is built from three colored spans, with the middle
 * phrase in its own color. The left button only closes the dialog. The right button closes it
 * first, then runs the caller's onConfirm.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import app.binding.TextItemBinding
import com.solnevik.sleep.dialogs.TopCat2Dialog
import span.SpanTextBuilder

class DelConfirmDialog(context: Context) : TopCat2Dialog(context) {
    val contentBinding by lazy {
        TextItemBinding.inflate(layoutInflater)
    }

    /**
     * Set this before the right button is tapped; while it is null, confirming only dismisses the
     * dialog.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContent(contentBinding)
        contentBinding.text.text = SpanTextBuilder().apply {
            appendSpan("删除后将", ForegroundColorSpan(Color.parseColor("#6F594C")))
            appendSpan("无法进行恢复，", ForegroundColorSpan(Color.parseColor("#F88282")))
            appendSpan("确认要继续删除吗？", ForegroundColorSpan(Color.parseColor("#6F594C")))
        }
        setLeftBtnClick("取消") {
            dismiss()
        }
        setRightBtnClick("确认删除") {
            dismiss()
            onConfirm?.invoke()
        }
    }

}
