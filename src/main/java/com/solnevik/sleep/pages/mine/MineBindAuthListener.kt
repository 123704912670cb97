/*
 * Takes the result of a social-platform authorization and, on success, passes the returned openid
 * and unionid to MineActivity.startBind. A failure shows a toast, and start and cancel are
 * ignored.
 */
package com.solnevik.sleep.pages.mine

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.beans.req.OpenIdBody
import extensions.showToast
class MineBindAuthListener(
    private val shareMedia: SHARE_MEDIA,
    private val activity: MineActivity
) : UMAuthListener {
    override fun onStart(p: SHARE_MEDIA) {
    }

    override fun onComplete(platform: SHARE_MEDIA?, i: Int, params: MutableMap<String, String>) {
        val nickname = params["name"]
        val openId = params["openid"]
        val gender = params["gender"] == "男"
        val province = params["province"]
        val city = params["city"]
        val unionId = params["unionid"]
        val iconurl = params["profile_image_url"]
        // The constructor's shareMedia is passed rather than the callback's platform argument.
        activity.startBind(shareMedia, OpenIdBody(openId, unionId))
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, e: Throwable) {
        showToast("获取授权失败")
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
    }
}
