/*
 * Reports a failed sleep task to the server on an IO thread. It then either reloads the target
 * directly or first shows an interrupt dialog with the returned reward and storage data.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

//处理睡眠任务中断弹窗
suspend fun MainNewActivity.postTaskInterrupt() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getSleepApi().sleepFail()
    }
    // The loading indicator is hidden before any branch, so it closes on failure as well as on
    // success.
    hideLoading()
    if (result.isFailure) {
        ViewUtils.toast(result.msg)
        return
    }
    val data = result.data!!
    // When there is neither reward nor storage there is nothing to show, so only the target is
    // reloaded.
    if (data.reward.isNullOrEmpty() && data.storage.isNullOrEmpty()) {
        getTarget(false)
        return
    }
    TargetInterruptDialog(context).also { interruptDialog = it }.show()
    interruptDialog?.showResult(data)
    interruptDialog?.onReAddClick = TargetInterruptAction(this)
    getTarget(false)
}
