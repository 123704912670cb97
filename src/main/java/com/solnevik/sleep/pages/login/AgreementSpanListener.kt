package com.solnevik.sleep.pages.login

import android.app.Activity
import android.view.View
import com.solnevik.sleep.pages.web.WebActivity

/**
 * The 《用户协议》 link of the login page's agreement text: opens it in WebActivity.
 */
class AgreementSpanListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebActivity.openUserAgreement(activity)
    }
}
