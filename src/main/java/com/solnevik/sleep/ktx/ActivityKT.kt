package com.solnevik.sleep.ktx

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * 沉浸式
 */
fun Activity.adaptBar() {
    //透明状态栏
    BarUtils.transparentStatusBar(this)
    // true selects dark status bar icons for a light background.
    BarUtils.setStatusBarLightMode(this, true)
}

/** A click for signed-in users: a visitor is sent to login instead (UserSession.runIfLoggedIn). */
fun android.view.View?.onLoginClick(block: (android.view.View) -> Unit) =
    app.util.ViewUtils.onClick(this) { view -> app.alarm.UserSession.runIfLoggedIn { block(view) } }
