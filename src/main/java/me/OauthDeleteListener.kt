package me

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/** Runs block once the SDK has deleted a platform's stored authorization; failure runs nothing. */
class OauthDeleteListener(private val block: () -> Unit) : UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA?) {}

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        block()
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {}

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
}
