/*
 * Share listener that reacts only to errors, showing a failure toast; result, cancel and start
 * events are received but ignored.
 */
package app.permission

import app.util.toast
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 有关分享的回调监听实现类
 */
class ShareCallback : UMShareListener {
    override fun onResult(share_media: SHARE_MEDIA?) {
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        "分享失败".toast()
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {

    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }

}
