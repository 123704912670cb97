/*
 * Handles the buy action of the red envelope retention dialog by closing it and then opening a pay
 * type picker for the popover's product id. ShowPayTypeDialogCallback carries the chosen pay type
 * into createOrder.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.resp.RetentionPopoverResult
import com.solnevik.sleep.dialogs.PayTypeDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog
import extensions.toast
/**
 *@desp:红包立即使用点击回调
 *
 */
internal data class ShowDetainmentNewDialogBuy(
    val dialog:DetainmentNewDialog,
    val donateActivity: DonateActivity,
    val data: RetentionPopoverResult
):(()->Unit){
    override fun invoke() {
        dialog.dismiss()
        TrackHelper.onEvent("RE.RedEnvelopesBuy.Click")
        val id = data.id
        // Without a product id no order can be created, so only a toast is shown; the tracking
        // call below still runs.
        if (id == null) {
            toast("商品id为空")
        } else {
            val payTypeDialog = PayTypeDialog(donateActivity)
            payTypeDialog.show()
            payTypeDialog.onPayClick = ShowPayTypeDialogCallback(donateActivity, id, null)
        }
        ThinkingHelper.trackEvent("立即使用红包", null)
    }
}

internal data class ShowPayTypeDialogCallback(
    val donateActivity: DonateActivity,
    val shopId: Long?,
    val onPaySuccess: (() -> Unit)?
):((Int)->Unit){
    /**
     * Fixed retain type sent with every order created through this callback.
     */
    val retainType: String = "1"

    override fun invoke(payType: Int) {
        donateActivity.createOrder(payType, shopId, retainType, onPaySuccess)
    }
}
