/*
 * Opens the donate page with the source tag InnAvatar, dismisses the alert dialog, and records the
 * buy click for tracking.
 */
package com.solnevik.sleep.pages.hostel

import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity

internal class VipItemBuyCallback(
    private val activity: DreamHostelActivity,
    private val dialog: CommonAlertDialog
) : () -> Unit {
    override fun invoke() {
        DonateActivity.start(activity, "InnAvatar")
        dialog.dismiss()
        TrackHelper.track("IN.VipBuy.Click")
    }
}
