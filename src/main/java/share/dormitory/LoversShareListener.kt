/*
 * Links the stages of a UMeng share to the lovers-dormitory fragment's loading indicator. The
 * indicator appears when the share starts and is hidden when it finishes, fails or is cancelled.
 */
package share.dormitory

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment
import loading.hideLoading
import loading.showLoading
import extensions.showToast
class LoversShareListener(private val fragment: LoversDormitoryFragment) :
    UMShareListener {
    override fun onStart(platform: SHARE_MEDIA) {
        fragment.showLoading()
    }

    override fun onResult(platform: SHARE_MEDIA) {
        fragment.hideLoading()
    }

    /**
     * A failed share also shows a failure toast. The Throwable is not used.
     */
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        "分享失败".showToast()
        fragment.hideLoading()
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        fragment.hideLoading()
    }
}
