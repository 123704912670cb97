/*
 * Suspending user-API call that unbinds WeChat; the result carries no data.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

//解绑微信
internal suspend fun unBindWXResult(): BaseResult<Unit> {
    return ApiHelper.getUserApi().untapeWx()
}
