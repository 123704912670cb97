/*
 * Submits a back-filled sleep record off the main thread; failure only toasts the server message,
 * success toasts, closes any interrupt dialog and reloads week data.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.req.RerecordSleepBody
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

suspend fun MainNewActivity.postRerecord(
    body: RerecordSleepBody
) {

    val result = withContext(Dispatchers.IO) { ApiHelper.getSleepApi().recordSleep(
        body
    ) }
    if (result.respIsFail()) {
        ViewUtils.showToast(result.msg)
        return
    }
    ViewUtils.showToast("补录成功")
    interruptDialog?.dismiss()
    getWeekData()

}
