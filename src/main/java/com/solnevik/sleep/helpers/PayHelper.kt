/*
 * Creates donation orders on the server and hands a created order to the WeChat or Alipay SDK for
 * payment. createDonateOrder posts a CreateOrderBody through ApiHelper.awardApi and passes the
 * resulting CreateOrderResult to its success lambda. Callers then give that order to pay or
 * startPay. startPay picks the SDK from the order's payType and reports the outcome through the
 * caller's lambdas, and the object keeps no state between calls.
 */
package com.solnevik.sleep.helpers

import android.app.Activity
import alipay.AliPayApi
import alipay.AliPayRequest
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.req.CreateOrderBody
import com.solnevik.sleep.beans.resp.CreateOrderResult
import com.solnevik.sleep.beans.resp.WxPayInfo
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import messages.showMessage
import extensions.toast
import kotlinx.serialization.decodeFromString
import pay.PayCallback
import wxpay.WxPayApi
import wxpay.WxPayRequest

object PayHelper {

    /**
     * 打赏
     */
    fun createDonateOrder(
        activity: BaseActivity,
        goodsId: Long?,
        payType: Int,
        remark: String? = null,
        success: (CreateOrderResult) -> Unit
    ) {
        // A null goodsId is rejected with a toast before any request starts, so success is never
        // called for it.
        if (goodsId == null) {
            "商品id为空".toast()
            return
        }
        activity.launchWithLoadingActivity {
            ApiHelper.awardApi.createDonateOrder(
                CreateOrderBody(
                    goodsId,
                    payType,
                    remark
                )
            ).also {
                // Runs inside the loading coroutine with the created order; a failed request
                // shows its message instead.
                if (it.isFailure) it.msg.toast() else success.invoke(it.data!!)
            }
        }
    }

    fun startPay(
        activity: Activity, order: CreateOrderResult,
        onFailed: () -> Unit,
        onCancel: () -> Unit = {},
        onSuccess: () -> Unit
    ) {
        // A missing payType counts as 1, so null or 1 goes to WeChat, and any other value, such as
        // 2, goes to Alipay.
        val payType = order.payType ?: 1
        val payInfo = order.payStr
        // A null or empty payStr stops here, before either SDK is touched.
        if (payInfo.isNullOrEmpty()) {
            "订单参数为空".toast()
            return
        }
        if (payType == 1) {//微信支付
            val wx = WxPayApi.getInstance()
            // For WeChat, payStr must be JSON matching WxPayInfo, while the Alipay branch passes
            // the same string through unparsed.
            val rBean = NetHelper.json.decodeFromString<WxPayInfo>(payInfo)
            val wxRequest = WxPayRequest()
            wxRequest.timestamp = rBean.timestamp;
            wxRequest.sign = rBean.sign;
            wxRequest.prepayid = rBean.prepayid;
            wxRequest.partnerid = rBean.partnerid;
            wxRequest.appid = rBean.appid;
            wxRequest.noncestr = rBean.noncestr;
            wxRequest.pkg = rBean.pkg;
            wx.pay(activity, wxRequest, object : PayCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    // onFailed runs before the error message is shown.
                    onFailed.invoke()
                    "支付失败 -${errorCode} - ${errorMsg}".showMessage()
                }

                override fun onSuccess() {
                    onSuccess.invoke()
                }

                override fun cancel() {
                    onCancel.invoke()
                }
            })
        } else {//支付宝
            val alPay = AliPayApi()
            val aliPayRequest = AliPayRequest()
            aliPayRequest.orderInfo = payInfo
            alPay.pay(activity, aliPayRequest, object : PayCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    "支付失败 -${errorCode} - ${errorMsg}".toast()
                }

                override fun onSuccess() {
                    onSuccess.invoke()
                }

                override fun cancel() {
                    onCancel.invoke()
                }
            })
        }
    }

    /**
     * This overload and the next both delegate to startPay and differ only in whether a cancel
     * lambda can be passed.
     */
    fun pay(activity: Activity, order: CreateOrderResult, onFailed: () -> Unit, onCancel: () -> Unit = {}, onSuccess: () -> Unit) =
        startPay(activity, order, onFailed, onCancel, onSuccess)

    /** The form without a cancel handler (BaseActivity's): failed, then success. */
    fun pay(activity: Activity, order: CreateOrderResult, onFailed: () -> Unit, onSuccess: () -> Unit) =
        startPay(activity, order, onFailed, {}, onSuccess)
}
