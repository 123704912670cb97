/*
 * Click handler that records the GB.Suspension event, then opens DonateActivity with the HomePage
 * source.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity

internal class SpellFloatDonateClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        TrackHelper.track("GB.Suspension")
        DonateActivity.start(activity.context(), "HomePage")
    }
}
