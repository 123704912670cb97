/*
 * Captures the activity, dialog and data now and calls checkRetentionPopover with them when
 * invoked, so it fits a no-argument callback.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog

internal class DonateActivityCheckRetentionPopover1(
    private val activity: DonateActivity,
    private val dialog: DetainmentNewDialog,
    private val data: RetentionPopoverResult,
) : Function0<Unit> {
    override fun invoke() {
        activity.checkRetentionPopover(dialog, data)
    }
}
