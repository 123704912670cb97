/*
 * Action that only dismisses the CommonAlertDialog given at construction.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog

class ShowAppUsageDialogCancelAction(private val dialog: CommonAlertDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
