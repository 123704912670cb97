/*
 * Requests the recording tip count and, on success, opens a RerecordSleepDialog wired to
 * RerecordConfirm, while failures only toast the message.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.resp.RerecordSleepCoinResult
import com.solnevik.sleep.dialogs.RerecordSleepDialog
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extensions.toast
suspend fun MainNewActivity.getRerecordData() {
    val res =
        withContext(Dispatchers.IO) { ApiHelper.getSleepApi().getRecordingTipNum() }
    if (res.isFailure) {
        toast(res.msg)
        return
    }
    val result: RerecordSleepCoinResult = checkNotNull(res.data)
    RerecordSleepDialog(getContext()).run {
        show()
        onTimeSelected = RerecordConfirm(this@getRerecordData)
        showRecordingCoinTip(result)
    }
}
