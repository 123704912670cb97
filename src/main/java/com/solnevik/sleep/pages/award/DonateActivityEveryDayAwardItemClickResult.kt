package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.nets.ApiHelper

/**
 * Suspends on the network call; the caller runs it on Dispatchers.IO.
 */
suspend fun DonateActivity.everyDayAwardItemClickResult(body: LongIdBody): BaseResult {
    return ApiHelper.awardApi.receiveDonateDailyData(body)
}
