package com.solnevik.sleep.pages.setting

import app.binding.BuildingPageBinding
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.messaging.EventBus
import app.util.ViewUtils
import app.alarm.UserSession

class AccountInfoActivity : ViewBindingActivity<BuildingPageBinding>() {


    private suspend fun updateAvatarUrl(url: String, body: UpdateAvatarBody) {
        // Only the request runs on the IO dispatcher; the session update and UI calls below run
        // back on the caller's context.
        val result =
            withContext(Dispatchers.IO) { ApiHelper.userApi.updateHeadimgurl(body) }
        if (result.respIsFail()) {
            ViewUtils.showToast(result.msg)
            return
        }
        // Without a session user the server change stands, but nothing local is saved or
        // refreshed.
        val user = UserSession.currentUser ?: run {
            return
        }
        user.headimgurl = url
        UserSession.saveUser(user)
        refreshUi()
        binding.list.j("avatar")
        EventBus.getDefault().post(UpdateUserUIEvent())
    }

    private suspend fun updateLifeStage(num: Int, body: LifeStageBody) {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.userApi.updateLifeStage(body)
        }
        if (result.respIsFail()) {
            ViewUtils.showToast(result.msg)
            return
        }
        // As with the avatar, a missing session user leaves the local lifeStage unchanged after a
        // successful request.
        val user = UserSession.currentUser ?: return
        user.lifeStage = num
        UserSession.saveUser(user)
        binding.list.j("life_stage")
    }
}
