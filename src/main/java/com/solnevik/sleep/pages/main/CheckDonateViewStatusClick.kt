/*
 * Click handler that hides the float window registered under the donateView key, then sets the
 * activity's isFirstLoad flag.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import floatwindow.FloatManager

/**
 * 隐藏打赏悬浮窗并记录状态
 */
class CheckDonateViewStatusClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        FloatManager.getFloatWindow("donateView")?.setVisibility(View.GONE, false)
        activity.apply {
            isFirstLoad = true
        }
    }
}
