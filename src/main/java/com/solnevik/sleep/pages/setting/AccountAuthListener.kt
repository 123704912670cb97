/*
 * Receives the outcome of a third-party social login authorization and turns it into an
 * account-binding request on AccountInfoActivity. On completion, the openid and unionid from the
 * returned map are packed into an OpenIdBody and passed to startBind inside
 * launchWithLoadingActivity. An error only shows a toast, while cancel and start do nothing.
 */
package com.solnevik.sleep.pages.setting

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.beans.req.OpenIdBody
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import app.util.ViewUtils

class AccountAuthListener(
    private val media: SHARE_MEDIA,
    private val activity: AccountInfoActivity
) : UMAuthListener {
    override fun onComplete(
        share_media: SHARE_MEDIA?,
        i: Int,
        params: Map<String, String>
    ) {
        val name = params["name"]
        val mOpenID = params["openid"]
        val isMale = params["gender"] == "男"
        val mProvince = params["province"]
        val mCity = params["city"]
        val mUnionId = params["unionid"]
        val mHead = params["profile_image_url"]
        // A key missing from the map gives null here.
        val body = OpenIdBody(mOpenID, mUnionId)
        launchWithLoadingActivity(activity) {
            // The platform passed to the constructor is used, not the share_media argument of the
            // callback.
            activity.startBind(media, body)
        }

    }

    override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
    }

    override fun onError(
        share_media: SHARE_MEDIA?,
        i: Int,
        e: Throwable
    ) {
        ViewUtils.showToast("获取授权失败")
    }

    override fun onStart(p: SHARE_MEDIA) {
    }
}
