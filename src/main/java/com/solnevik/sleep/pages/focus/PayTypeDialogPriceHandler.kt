/*
 * Acts as a callback that receives the chosen pay type and creates a donate order for
 * priceData.id. When the order comes back, it passes the order to PayTypeDialogOrderHandler to
 * start payment.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.helpers.PayHelper

/**
 * 创建订单
 */
class PayTypeDialogPriceHandler(
    private val activity: FocusModeActivity,
    private val priceData: FocusCardInfoResult.PriceData
) : (Int) -> Unit {

    override fun invoke(payType: Int) {
        PayHelper.createDonateOrder(
            activity,
            priceData.id,
            payType
        ) { order ->
            PayTypeDialogOrderHandler(activity).invoke(order)
        }
    }

}
