/*
 * Action that dismisses the given cancel dialog and does nothing else.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog

class ShowCancelDialogDismissAction(private val cancelDialog:CommonAlertDialog) : () -> Unit {
    override fun invoke() {
        cancelDialog.dismiss()
    }
}
