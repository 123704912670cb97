/*
 * Two-string callback that packs the sleep and wake times into a RerecordSleepBody. It posts that
 * body through the activity inside launchWithLoadingActivity.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.req.RerecordSleepBody
import com.solnevik.sleep.ktx.launchWithLoadingActivity

internal class RerecordDialogConfirm(val activity: MainNew2Activity) :
    Function2<String, String, Unit> {
    override fun invoke(sleepTime: String, wakeTime: String) {
        val body = RerecordSleepBody(sleepTime, wakeTime)
        activity.launchWithLoadingActivity {
            activity.postRerecord(body)
        }
    }
}
