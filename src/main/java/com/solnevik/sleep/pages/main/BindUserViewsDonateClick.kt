/*
 * Donate-entry click handler for the main page: it does nothing while the activity reports
 * sleeping, and otherwise routes by the User captured at construction.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.login.LoginActivity

class BindUserViewsDonateClick(private val activity: MainNew2Activity, private val user: User) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        if (activity.isSleeping()) {
            return
        }
        // Only an explicit true sends the user to login; false or null opens DonateActivity.
        if (user.isVisitorsLogin == true) {
            LoginActivity.start(activity.getActivity(), false)
        } else {
            DonateActivity.start(activity.getActivity(), "HomePage")
        }
    }
}
