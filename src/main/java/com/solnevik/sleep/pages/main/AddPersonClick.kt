/*
 * Click handler that logs a tracking event, then opens DressUpActivity from the main activity with
 * a fixed source label.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.dressup.DressUpActivity

class AddPersonClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        TrackHelper.onEvent("FS.People.click")
        DressUpActivity.start(activity.getActivity(), "场景首页")
    }
}
