/*
 * Suspending fetch of the retention popover data, returned as the wrapped API result.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.BackDialog156Result
import com.solnevik.sleep.nets.ApiHelper

suspend fun DonateActivity.getBackDialog156Result(): BaseResult<BackDialog156Result> {
    return ApiHelper.awardApi.getRetentionPopover156()
}
