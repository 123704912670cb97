/*
 * Runs after the permission request for sharing the graduate dialog. When permission is granted,
 * it captures the dialog as a bitmap and hands it, with the chosen media, to the dialog's
 * shareCallback. When it is denied, it shows a toast.
 */
package reward

import app.util.ViewUtils
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.pages.plan.modules.GraduateDialog

class GraduateShareCallback(
        val dialog: GraduateDialog,
        val media: SHARE_MEDIA
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        with(dialog) {
            // 切换到分享样式后截取弹窗内容
            isShareMode = true
            val bitmap = binding.root.drawToBitmap()
            // Resetting right after the capture keeps the visible dialog in its normal style.
            isShareMode = false
            shareCallback?.invoke(bitmap, media)
        }
    }

    override fun onDenied() {
        ViewUtils.toast("分享图片需要授予读写权限")
    }
}
