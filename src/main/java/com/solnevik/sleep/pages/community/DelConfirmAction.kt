/*
 * Confirm-button callback that dismisses the dialog first, then runs the supplied action.
 */
package com.solnevik.sleep.pages.community

/**
 * [showDelConfirmDialog] 确认对话框的“确定”按钮点击回调
 */
class DelConfirmAction(private val dialog: DelConfirmDialog, private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        block()
    }
}
