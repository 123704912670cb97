/*
 * No-argument callback that opens MedalActivity, then logs a tracking event; unlike
 * BindUserViewsMedalClick, it has no sleeping check.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.medal.MedalActivity

class BindUserViewsMedalTrackClick(private val activity: MainNew2Activity) : () -> Unit {
    override fun invoke() {
        MedalActivity.start(activity.getActivity())
        TrackHelper.onEvent("MedalClick")
    }
}
