/*
 * Asks the server whether the sleep task failed. An error shows a toast and stops. A failed task
 * runs the interrupt task under a loading indicator, and any other result, including null data,
 * reloads the sleep data with no argument.
 */
package com.solnevik.sleep.pages.sleep

import app.util.toast
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SleepFragment.getTaskInterrupt() {
   val result = withContext(Dispatchers.IO) {
      ApiHelper.sleepApi.getIsSleepFail()
   }
   if (result.isFailure()) {
      toast(result.msg)
      return
   }
   val isInterruptTask = result.data?.isSleepfail == true
   if (isInterruptTask) {
      launchWithLoadingFragment(
         block = { PostTaskInterruptTask(this@getTaskInterrupt).invoke(this) }
      )
   } else {
      loadSleepData(null)
   }
}
