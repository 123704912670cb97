/*
 * Takes the countdown views a row hands over, stores all four on the activity, then starts the
 * activity's countdown.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import android.widget.TextView

internal class DonateActivityBuildDonateRv22(
    private val activity: DonateActivity,
) : (View, TextView, TextView, TextView) -> Unit {
    override fun invoke(
        countdownView: View,
        hourView: TextView,
        minuteView: TextView,
        secondView: TextView,
    ) {
        activity.countdownView = countdownView
        activity.hourView = hourView
        activity.minuteView = minuteView
        activity.secondView = secondView
        // Runs only after the four fields are assigned.
        activity.startForeverCountdown()
    }
}
