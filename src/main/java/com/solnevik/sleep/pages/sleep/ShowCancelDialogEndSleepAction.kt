/*
 * Dismisses the cancel dialog first, then calls the fragment's endSleep.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.dialogs.CommonAlertDialog

class ShowCancelDialogEndSleepAction(private val cancelDialog:CommonAlertDialog,private val fragment:SleepFragment) : () -> Unit {
    override fun invoke() {
        cancelDialog.dismiss()
        fragment.endSleep()
    }
}
