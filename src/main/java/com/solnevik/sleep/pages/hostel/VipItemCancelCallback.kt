/*
 * Closes the alert dialog and records the cancel click, taking no other action.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper

internal class VipItemCancelCallback(private val dialog: CommonAlertDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        TrackHelper.track("IN.VipCancel.Click")
    }
}
