/*
 * Ties a share's progress to the info screen's loading indicator: onStart shows it, and a result,
 * error or cancel each hide it.
 */
package app.dormitory

import app.util.ViewUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.pages.dormitory.DormitoryInfoActivity

class DormitoryShareListener(val activity: DormitoryInfoActivity) : UMShareListener {
    override fun onResult(media: SHARE_MEDIA?) {
        activity.hideLoading()
    }

    override fun onError(media: SHARE_MEDIA?, e: Throwable?) {
        // Any error toasts before hiding the indicator, whatever its media or cause; the throwable
        // itself is discarded.
        ViewUtils.toast("分享失败")
        activity.hideLoading()
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        activity.hideLoading()
    }

    override fun onStart(media: SHARE_MEDIA?) {
        activity.showLoading()
    }
}
