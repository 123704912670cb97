/*
 * Discard handler for the retention dialog: closes it, finishes the donate activity and records a
 * tracking event.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog

internal data class ShowDetainmentNewDialogDiscard(
    val dialog:DetainmentNewDialog,
    val donateActivity: DonateActivity
):(()->Unit){
    override fun invoke() {
        dialog.dismiss()
        donateActivity.finish()
        ThinkingHelper.trackEvent("抵扣红包放弃", null)
    }
}
