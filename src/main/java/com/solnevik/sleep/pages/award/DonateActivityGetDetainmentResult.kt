/*
 * Suspending fetch of the detainment data from the award API, returned without any checks.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.DetainmentDataResult
import com.solnevik.sleep.nets.ApiHelper

suspend fun DonateActivity.getDetainmentResult(): BaseResult<DetainmentDataResult> {
    return ApiHelper.awardApi.getPeopleNumOpenSpell()
}
