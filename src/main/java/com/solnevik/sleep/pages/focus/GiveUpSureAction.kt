/*
 * Handles a confirmed give-up in this order: stop the focusing service, close the dialog, then run
 * the caller's callback.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.dialogs.CommonAlertDialog2
import com.solnevik.sleep.services.FocusingService

class GiveUpSureAction(private val dialog: CommonAlertDialog2, private val sure: () -> Unit) : () -> Unit {

    override fun invoke() {
        FocusingService.stop()
        dialog.dismiss()
        sure()
    }

}
