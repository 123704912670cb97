/*
 * Acts as a callback that opens BuyFocusCardDialog with the card info passed as a Parcelable under
 * the key "data".
 */
package com.solnevik.sleep.pages.focus

import android.os.Bundle
import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.dialogs.BuyFocusCardDialog
import fragments.showDialog
/**
 * 购买专注卡
 */
class UseCardDialogBuyAction(
    private val activity: FocusModeActivity,
    private val data: FocusCardInfoResult
) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle()
        bundle.putParcelable("data", data)
        val dialog = BuyFocusCardDialog()
        dialog.arguments = bundle
        dialog.showDialog(activity.supportFragmentManager)
        // The selection listener is attached after showDialog is called and is bound to the same
        // activity.
        dialog.onItemSelected = BuyFocusCardListener(activity)
    }

}
