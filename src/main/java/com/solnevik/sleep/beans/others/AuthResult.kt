package com.solnevik.sleep.beans.others

/**
 * The result of an Alipay authorisation (AuthTask.authV2): its status, memo and the "&"-joined result
 * string, with the auth code read from the result's auth_code field (quotes removed when asked).
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val memo: String? = rawResult?.get("memo")
    val result: String? = rawResult?.get("result")
    val authCode: String?
    val resultCode: String?

    init {
        val fields = result.orEmpty().split("&").mapNotNull {
            val i = it.indexOf('=')
            if (i < 0) null else it.substring(0, i) to it.substring(i + 1).let { v -> if (removeBrackets) v.trim('"') else v }
        }.toMap()
        authCode = fields["auth_code"]
        resultCode = fields["result_code"]
    }
}
