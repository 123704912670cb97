/*
 * Handler for a confirmed re-record: it wraps the sleep and wake time strings in a
 * RerecordSleepBody and posts it through the activity, with loading shown.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.req.RerecordSleepBody
import com.solnevik.sleep.ktx.launchWithLoadingActivity

class RerecordConfirm(
    private val mainActivity: MainNewActivity
) : (String, String) -> Unit {
    override fun invoke(sleepTime: String, wakeTime: String) {
        var body = RerecordSleepBody(sleepTime, wakeTime)
        mainActivity.launchWithLoadingActivity {
            mainActivity.postRerecord(body)
        }
    }
}
