// Stand-in for the Alipay SDK's authorisation (a sign-in service, not rebuilt): no Alipay app or
// page is opened. Like the sign-in stand-in, it completes with the auth result its setting gives,
// the system property sleep.alipay.auth (the result's "&"-joined fields, e.g. auth_code=A1&user_id=2088),
// and fails as a cancelled authorisation when that is unset.
package com.alipay.sdk.app

import android.app.Activity

class AuthTask(private val activity: Activity) {

    /** The authorisation result the SDK hands back: resultStatus, memo and result. */
    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> {
        val given = System.getProperty("sleep.alipay.auth")
        return if (given.isNullOrEmpty()) mapOf("resultStatus" to "6001", "memo" to "用户取消", "result" to "")
        else mapOf("resultStatus" to "9000", "memo" to "", "result" to "success=true&result_code=200&$given")
    }
}
