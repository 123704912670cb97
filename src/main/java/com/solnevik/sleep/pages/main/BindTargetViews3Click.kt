/*
 * Click handler that forwards any tap to the activity's openSleepTaskPage.
 */
package com.solnevik.sleep.pages.main

import android.view.View

class BindTargetViews3Click(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.openSleepTaskPage()
    }
}
