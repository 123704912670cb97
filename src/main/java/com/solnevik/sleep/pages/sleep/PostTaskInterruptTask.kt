/*
 * Suspends to send sleepFail on the IO dispatcher, then handles the reply in the caller's context.
 * A failed reply only shows its message and returns without reloading. A successful reply always
 * ends with loadSleepData(null), and TargetInterruptDialog is shown first only when reward or
 * storage is non-empty.
 */
package com.solnevik.sleep.pages.sleep

import app.util.showToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.sleep.modules.TargetInterruptDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports the interrupted task and shows its reward or storage result, if any.
 */
class PostTaskInterruptTask(private val fragment: SleepFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = withContext(Dispatchers.IO) {
            ApiHelper.getSleepApi().sleepFail()
        }
        if (r.isFailure) {
            r.msg.showToast()
            return
        }
        // Assumes a successful reply carries data; a null here throws.
        val result=r.data!!
        if (result.reward.isNullOrEmpty()&& result.storage.isNullOrEmpty()){
            fragment.loadSleepData(null)
            return
        }
        TargetInterruptDialog(fragment.requireActivity()).run {
            show()
            showResult(result)
        }
        fragment.loadSleepData(null)
    }
}
