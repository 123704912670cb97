// Stand-in for the WeChat Pay / Alipay wrapper library the app pays through (not served): told
// how a payment ends.
package pay

interface PayCallback {
    fun onSuccess()
    fun onError(errorCode: Int, errorMsg: String?)
    fun cancel()
}
