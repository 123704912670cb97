/*
 * Opens the pay-type dialog for a chosen focus card price and passes that price to the handler
 * that runs when pay is clicked.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.dialogs.PayTypeDialog

class BuyFocusCardListener(private val activity: FocusModeActivity) : (FocusCardInfoResult.PriceData) -> Unit {

    override fun invoke(data: FocusCardInfoResult.PriceData) {
        val dialog = PayTypeDialog(activity.context)
        dialog.show()
        dialog.onPayClick = PayTypeDialogPriceHandler(activity, data)
    }

}
