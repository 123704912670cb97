/*
 * Runs the activity's putFile for one path as a Runnable: it shows the loading state first, then
 * calls putFile inside launchWithLoadingActivity.
 */
package com.solnevik.sleep.pages.login.checkin

import com.solnevik.sleep.ktx.launchWithLoadingActivity

class PutFileRunnable(val activity: CheckInActivity, val path: String) :
    Runnable {
    override fun run() {
        activity.showLoading()
        activity.launchWithLoadingActivity {
            activity.putFile(path)
        }
    }
}
