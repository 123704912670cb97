/*
 * Binds a third-party account off the main thread, then reports the outcome by toast.
 */
package com.solnevik.sleep.pages.setting

import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtil

//第三方绑定
internal suspend fun AccountInfoActivity.startBind(
    platform: SHARE_MEDIA,
    body: OpenIdBody
) {
    val bodyRS = withContext(Dispatchers.IO) {
        bindPlatformResult(platform, body)
    }
    if (bodyRS.respIsFail()) {
        ToastUtil.show(bodyRS.msg)
    } else {
        ToastUtil.show("绑定成功")
        // Only a successful bind reloads the user, passing a StartBindCallback bound to this
        // activity.
        Repo.getUser(getActivity(),StartBindCallback(this))
    }
}
