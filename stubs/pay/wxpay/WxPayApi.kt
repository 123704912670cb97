// Stand-in for the WeChat Pay wrapper (not served). Payment is a service that is not rebuilt: the
// payment goes to the stand-in's channel, which ends it unpaid (pay.PayChannel).
package wxpay

import android.app.Activity
import pay.PayCallback
import pay.PayChannel

class WxPayApi private constructor() {

    fun pay(activity: Activity, request: WxPayRequest, callback: PayCallback) {
        PayChannel.current.pay(activity, request.prepayid.orEmpty(), callback)
    }

    companion object {
        private val instance = WxPayApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
