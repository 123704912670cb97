/*
 * Extension on MainNew2Activity that reports a failed sleep task on the IO dispatcher. If the
 * server returns rewards or storage, it shows them in a TargetInterruptDialog. It then refreshes
 * the target.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

internal  suspend fun MainNew2Activity.postTaskInterrupt() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getSleepApi().sleepFail()
    }
    // On failure the server message is toasted and refreshTarget is skipped.
    if (result.isFailure()) {
        ViewUtils.toast(result.msg)
        return
    }
    // The !! throws if a successful result carries no data.
    val data = result.data!!
    // The dialog is only worth showing when there is something to hand back
    if (!data.reward.isNullOrEmpty() || !data.storage.isNullOrEmpty()) {
        val dialog = TargetInterruptDialog(context())
        dialog.show()
        dialog.showResult(data)
        dialog.onReAddClick = {
            launchWithLoadingActivity {
                getRerecordData()
            }
        }
    }
    refreshTarget()
}
