// Stand-in for the Alipay wrapper (not served). Payment is a service that is not rebuilt: the
// payment goes to the stand-in's channel, which ends it unpaid (pay.PayChannel).
package alipay

import android.app.Activity
import pay.PayCallback
import pay.PayChannel

class AliPayApi {

    fun pay(activity: Activity, request: AliPayRequest, callback: PayCallback) {
        PayChannel.current.pay(activity, request.orderInfo.orEmpty(), callback)
    }
}
