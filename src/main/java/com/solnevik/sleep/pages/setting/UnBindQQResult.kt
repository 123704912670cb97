/*
 * Suspending user-API call that unbinds QQ, returning a body-less BaseResult.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

//解绑QQ
internal suspend fun unBindQQResult(): BaseResult<Unit> {
    return ApiHelper.getUserApi().untapeQq()
}
