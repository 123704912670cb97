/*
 * Suspending call to the user API that unbinds the phone number.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.nets.ApiHelper

//解绑手机
internal suspend fun unBindPhoneResult(): BaseResult<Unit> {
    return ApiHelper.getUserApi().untapePhone()
}
