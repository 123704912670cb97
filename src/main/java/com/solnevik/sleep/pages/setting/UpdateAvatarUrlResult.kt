/*
 * Sends the UpdateAvatarBody to the user API's updateHeadimgurl, returning a BaseResult without
 * data.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.nets.ApiHelper

//更新头像
internal suspend fun updateAvatarUrlResult(body: UpdateAvatarBody): BaseResult<Unit> {
    return ApiHelper.getUserApi().updateHeadimgurl(body)
}
