/*
 * Callback that receives the user and offers the home style choice dialog.
 */
package com.solnevik.sleep.pages.main

import app.alarm.DateUtils
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.style.ChoiceHomeStyleDialog
import java.util.Calendar
import extensions.show
class HomeStyleUserCallback(
    private val mainActivity: MainNewActivity
) : (User) -> Unit {
    override fun invoke(user: User) {
        // Returns when the user has no createTime, because that time is needed for the same-day
        // check.
        if (user.createTime.isNullOrEmpty()) return
        // The dialog is shown only when createTime falls on a different day from today; a user
        // created today sees nothing.
        if (!DateUtils.isSameDay(
                DateUtils.parseDate(
                    user.createTime,
                    DateUtils.dateTimeFormat
                ), Calendar.getInstance()
            )
        ) {
            mainActivity.run {
                // The null check keeps this activity to a single dialog as long as the field stays
                // set, even if the callback runs again.
                if (homeStyleDialog == null) {
                    homeStyleDialog = ChoiceHomeStyleDialog()
                    homeStyleDialog?.show(supportFragmentManager)
                    TrackHelper.track("HomeSwitch.Pop.IM")
                    homeStyleDialog?.styleListener = HomeStyleSelected(mainActivity)
                }
            }
        }
    }
}
