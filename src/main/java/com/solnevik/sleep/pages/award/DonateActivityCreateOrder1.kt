/*
 * Creates a donate order on the IO dispatcher, then hands the returned order to PayHelper and
 * reports the outcome. The failure and success callbacks each send tracking events with product
 * id, entry source, channel and retention type before calling the caller's optional callback.
 * Success also asks Repo to check the order's payment status.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.PayHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extensions.showToast
internal suspend fun DonateActivity.createOrder(
    body: CreateOrderBody,
    payTypeText: String,
    shopId: Long?,
    retainType: String?,
    onPayFail: (() -> Unit)? = null,  //支付失败回调
    onPaySuccess: (() -> Unit)? = null,
) {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.awardApi.createDonateOrder(body)
    }
    // Loading is hidden on both branches, before the result is looked at.
    hideLoading()
    if (result.isFailure) {
        showToast(result.msg)
        return
    }
    // A result that is not a failure must carry data; null here throws.
    val resultData = result.data!!
    PayHelper.pay(baseActivity, resultData, {
        //支付失败
        TrackHelper.onEvent("R_PaymentFailure", payTypeText)
        TrackHelper.onEventWithParams(
            "PayFail_Shop",
            mapOf(
                "PID" to shopId?.toString(),
                "Enter" to trackEvent,
                "channel" to AppConfig.channel,
                "Retain" to retainType,
            )
        )
        onPayFail?.invoke()
    }, {
    }, {
        //支付成功
        TrackHelper.onEvent("R_PaymentSuccess", payTypeText)
        TrackHelper.onEventWithParams(
            "PaySuccess_Shop",
            mapOf(
                "PID" to shopId?.toString(),
                "Enter" to trackEvent,
                "channel" to AppConfig.channel,
                "Retain" to retainType,
            )
        )
        onPaySuccess?.invoke()
        Repo.instance.checkPayStatus(resultData.orderId) {
            // The source event is sent inside the status check callback and only when trackEvent
            // is non-empty.
            if (!trackEvent.isNullOrEmpty()) {
                TrackHelper.onEvent("PaySuccess_Source", trackEvent ?: "")
            }
        }
    })
}
