// Stand-in for the WeChat Pay / Alipay wrapper library (not served): where both wrappers hand a
// payment. Payment is a service that is not rebuilt: the channel ends every payment unpaid, with an
// error. Nothing in the app changes it; only test code puts another channel in its place.
package pay

import android.app.Activity

fun interface PayChannel {
    /** Pays the order the server signed (WeChat's prepay id, or Alipay's order string). */
    fun pay(activity: Activity, order: String, callback: PayCallback)

    companion object {
        const val ERROR_UNAVAILABLE = -1

        var current: PayChannel = PayChannel { _, _, callback -> callback.onError(ERROR_UNAVAILABLE, "payment is not available") }
    }
}
