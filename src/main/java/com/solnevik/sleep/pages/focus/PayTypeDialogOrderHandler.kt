/*
 * Acts as a callback that receives a created order and starts payment for it through
 * PayHelper.pay.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.helpers.PayHelper

/**
 * 订单创建后发起支付
 */
class PayTypeDialogOrderHandler(private val activity: FocusModeActivity) :
    (CreateOrderResult) -> Unit {

    override fun invoke(order: CreateOrderResult) {
        // A new PayOkAction bound to the activity handles success, and the shared PayFailedAction
        // handles failure.
        PayHelper.pay(
            activity,
            order,
            PayFailedAction,
            PayOkAction(activity)
        )
    }

}
