package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.nets.ApiHelper

/**
 * The updateSleepTarget response is returned typed as Any, so callers must cast it.
 */
internal suspend fun postEndNewResult(): Any {
    return ApiHelper.sleepApi.updateSleepTarget()
}
