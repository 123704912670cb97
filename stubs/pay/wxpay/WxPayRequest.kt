// Stand-in for the WeChat Pay wrapper (not served): a payment request as the server signed it.
package wxpay

class WxPayRequest {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var pkg: String? = null
    var sign: String? = null
}
