/*
 * Click handler for the floating window: it sends a tracking event and opens DonateActivity with
 * the "HomePage" source.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity

class SpellFloatClick(
    private val mainActivity: MainNewActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackHelper.track("GB.Suspension")
        DonateActivity.start(mainActivity.activity, "HomePage")
    }
}
