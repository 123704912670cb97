/*
 * Click handler that records a tracking event and then asks the activity to show the float
 * result's spell order with no delay.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import com.solnevik.sleep.beans.resp.SpellFloatResult
import com.solnevik.sleep.helpers.TrackHelper

class SpellFloatOpenClick(private val activity: DonateActivity, private val spellFloat: SpellFloatResult) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        TrackHelper.track("GB.Suspension")
        // A zero delay shows it at once, and the activity's own track event is passed along.
        activity.showSpellDelayed(0L, spellFloat.spellOrderData, activity.trackEvent)
    }
}
