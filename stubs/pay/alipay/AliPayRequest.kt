// Stand-in for the Alipay wrapper (not served): a payment request, the order string the server signed.
package alipay

class AliPayRequest {
    var orderInfo: String? = null
}
