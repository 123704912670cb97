/*
 * Returns a suspend block to run in a coroutine of SettingNewActivity. The request runs on
 * Dispatchers.IO. The result is then handled in the caller's context, which either updates
 * btnVipStatus or shows the error message.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.GetVipRewardDataResult
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

// 查询会员奖励状态，并按是否已领取切换图标
fun SettingNewActivity.loadVipRewardData(): suspend CoroutineScope.() -> Unit = {
    val data: BaseResult<GetVipRewardDataResult> = withContext(Dispatchers.IO) {
        Repo.getVipRewardData()
    }
    if (!data.isFailure) {
        // The !! operator throws NullPointerException if a result that is not a failure has null
        // data.
        val result = data.data!!
        val imageResId = if (result.isReward) 2131232366 else 2131232365
        binding.btnVipStatus.setImageResource(imageResId)
    } else {
        // The message text comes from the result itself.
        ViewUtils.showToast(data.msg)
    }
}
