// Stand-in for the WeChat Pay wrapper (not served). Payment is a service that is not rebuilt: a
// payment always ends unpaid, with an error.
package wxpay

import android.app.Activity
import pay.PayCallback

class WxPayApi private constructor() {

    fun pay(activity: Activity, request: WxPayRequest, callback: PayCallback) {
        callback.onError(ERROR_UNAVAILABLE, "WeChat Pay is not available")
    }

    companion object {
        const val ERROR_UNAVAILABLE = -1
        private val instance = WxPayApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
