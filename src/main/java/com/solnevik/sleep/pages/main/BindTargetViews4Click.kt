/*
 * Click handler that forwards any tap to the activity's openSleepTaskPage, exactly as
 * BindTargetViews3Click does.
 */
package com.solnevik.sleep.pages.main

import android.view.View

class BindTargetViews4Click(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.openSleepTaskPage()
    }
}
