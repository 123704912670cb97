/*
 * Dismisses the dialog it was given when invoked, and does nothing else.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.dialogs.CommonAlertDialog2

class GiveUpCancelAction(private val dialog: CommonAlertDialog2) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
