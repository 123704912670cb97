/*
 * Wraps a file upload in a Runnable; nothing happens until it runs.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.ktx.launchWithLoadingActivity

fun putFileTask(
    activity: AccountInfoActivity,
    filePath: String,
) = Runnable {
    // The loading indicator is shown before the upload coroutine is launched.
    activity.showLoading()
    launchWithLoadingActivity(activity) {
        activity.putFile(filePath)
    }
}
