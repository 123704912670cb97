package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * Ends the running sleep now (stopSleep with the current time).
 */
internal suspend fun postEndNewResult(): BaseResult<StopSleepResult> {
    return ApiHelper.sleepApi.stopSleep()
}
