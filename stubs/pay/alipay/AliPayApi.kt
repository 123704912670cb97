// Stand-in for the Alipay wrapper (not served). Payment is a service that is not rebuilt: a
// payment always ends unpaid, with an error.
package alipay

import android.app.Activity
import pay.PayCallback

class AliPayApi {

    fun pay(activity: Activity, request: AliPayRequest, callback: PayCallback) {
        callback.onError(ERROR_UNAVAILABLE, "Alipay is not available")
    }

    companion object {
        const val ERROR_UNAVAILABLE = -1
    }
}
