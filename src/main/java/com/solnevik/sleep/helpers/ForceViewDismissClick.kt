/*
 * A click handler that finishes every open activity and ignores the clicked view.
 */
package com.solnevik.sleep.helpers

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

/**
 * 强制关闭其他页面的Click
 */
object ForceViewDismissClick : Function1<View, Unit>{
    /**
     * Floating windows added through the window manager are not activities, so they are not closed
     * by this call.
     */
    override fun invoke(view: View) {
        //清除所有已有页面
        ActivityUtils.finishAllActivities()
    }
}
