/*
 * Click handler that opens SetTargetNewActivity and tracks FS.Target.click. While the activity
 * reports that it is sleeping, the click does nothing.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.target.SetTargetNewActivity

internal class TargetSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (!activity.isSleeping()) {
            SetTargetNewActivity.start(activity.context(), true)
            TrackHelper.track("FS.Target.click")
        }
    }
}
