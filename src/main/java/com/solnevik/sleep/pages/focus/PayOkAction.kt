/*
 * After a successful purchase, shows a toast and reloads the card info on the activity.
 */
package com.solnevik.sleep.pages.focus

import app.util.ViewUtils

class PayOkAction(private val activity: FocusModeActivity) : () -> Unit {

    override fun invoke() {
        ViewUtils.showToast("购买成功")
        activity.getCardInfo()
    }

}
