/*
 * Schedules IdleHandlerDialog through App.contextHolder with a 2000L delay, but only when the
 * guide isn't showing at the time of the call.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.App

class IdleHandlerPost(
    private val mainActivity: MainNewActivity
) : () -> Unit {
    override fun invoke() {
        if (!mainActivity.guideShowing) {
            App.contextHolder.postDelayed(2000L, IdleHandlerDialog(mainActivity))
        }
    }
}
