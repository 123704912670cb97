/*
 * Click handler that opens DonateActivity unconditionally, with no sleeping or visitor-login
 * check.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.pages.award.DonateActivity

class CheckDonateViewStatusDonateClick(private val activity: MainNew2Activity) : (View) -> Unit {
    override fun invoke(p1: View) {
        DonateActivity.start(activity.getActivity(), "HomePage")
    }
}
