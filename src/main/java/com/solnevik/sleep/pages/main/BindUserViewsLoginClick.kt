/*
 * Click handler that always opens LoginActivity from the main activity, passing the flag false.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.pages.login.LoginActivity

class BindUserViewsLoginClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        LoginActivity.start(activity.getActivity(), false)
    }
}
