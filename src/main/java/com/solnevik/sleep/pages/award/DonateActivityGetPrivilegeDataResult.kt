/*
 * Suspending fetch of the breeder privilege data from the award API, returned as the wrapped
 * result.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.nets.ApiHelper

/**
 * 特权信息
 */
suspend fun DonateActivity.getPrivilegeDataResult(): BaseResult<PrivilegeDataResult> {
    return ApiHelper.awardApi.getBreederPrivilegeData()
}
