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
