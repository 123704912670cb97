/*
 * Shows a dialog for entering a custom name. createBinding inflates the layout, checks six child
 * views, and keeps four of them with the root in an EditSoundNameBinding. initView then wires the
 * close icon and both buttons, calling the caller-assigned onConfirm and onCancel callbacks.
 * Either callback may be null: the left button still dismisses, and the right button still
 * dismisses once the name is non-empty.
 */
package com.solnevik.sleep.pages.alarm.dialogs

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.widgets.textview.XLEditText
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.EditSoundNameBinding
import extensions.onClick
/**
 * 修改自定义名称弹窗
 */
class EditSoundNameDialog(context: Context) : BaseBindingDialog<EditSoundNameBinding>(context) {

    override fun createBinding(): EditSoundNameBinding {
        val view = layoutInflater.inflate(2131493089, null, false)
        // 逐个校验布局中必需的子视图，缺失时抛出带资源名的异常
        var id = 2131296499
        val btnLeft = ViewBindings.findChildViewById<XLTextView>(view, 2131296499)
        if (btnLeft != null) {
            id = 2131296543
            val btnRight = ViewBindings.findChildViewById<XLTextView>(view, 2131296543)
            if (btnRight != null) {
                id = 2131296653
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                    id = 2131296735
                    val editText = ViewBindings.findChildViewById<XLEditText>(view, 2131296735)
                    if (editText != null) {
                        id = 2131296912
                        val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
                        if (ivClose != null) {
                            id = 2131297970
                            if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                                return EditSoundNameBinding(view as ConstraintLayout, btnLeft, btnRight, editText, ivClose)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var onConfirm: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun initView() {
        (binding as EditSoundNameBinding).apply {
            // The close icon dismisses without invoking onCancel, unlike btnLeft.
            ivClose.onClick {
                dismiss()
            }
            btnLeft.onClick {
                onCancel?.invoke()
                dismiss()
            }
            btnRight.onClick {
                // The text is trimmed first, so input of only spaces counts as empty. In that case
                // the dialog stays open and onConfirm is not called.
                editText.getText()?.toString()?.trim()?.let {
                    if (it.isNotEmpty()) {
                        onConfirm?.invoke(it)
                        dismiss()
                    }
                }
            }
        }
    }
}
