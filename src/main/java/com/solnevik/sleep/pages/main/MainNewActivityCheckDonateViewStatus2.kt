/*
 * Click handler that opens DonateActivity from the activity's context, passing the fixed string
 * "HomePage".
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.pages.award.DonateActivity

internal class MainNewActivityCheckDonateViewStatus2(private val activity: MainNewActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        DonateActivity.start(activity.context, "HomePage")
    }
}
