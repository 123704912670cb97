/*
 * Suspending call that posts the id body to the daily reward endpoint and returns the wrapped
 * result unchanged.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.ReceiveEveryDayResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.nets.ApiHelper

suspend fun DonateActivity.everyDayAwardItemClickResult(body: LongIdBody): BaseResult<ReceiveEveryDayResult> {
    return ApiHelper.awardApi.receiveDonateDailyData(body)
}
