/*
 * Click handler that records FS.Closet.click first, then opens DressUpActivity with a fixed source
 * label.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.dressup.DressUpActivity

internal class ClosetSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        TrackHelper.track("FS.Closet.click")
        DressUpActivity.start(activity.context(), "场景首页")
    }
}
