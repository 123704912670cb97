/*
 * Click handler that opens MyAlarmClockActivity with a fixed source label, then records the
 * FS.Clock.click tracking event.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.clock.MyAlarmClockActivity

internal class ClockSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        MyAlarmClockActivity.start(activity.context(), "首页")
        TrackHelper.track("FS.Clock.click")
    }
}
