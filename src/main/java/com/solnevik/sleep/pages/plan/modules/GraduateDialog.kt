/*
 * Shows a dialog with a title, a description, a close button and two share entries, one for WeChat
 * Moments and one for QQ Zone. The view binding is inflated lazily on first access, which happens
 * in onCreate through setContentView. Tapping a share entry first asks for external storage read
 * and write permission, and the result goes to GraduateShareCallback with the dialog and the
 * chosen platform. isShareMode hides every control but the title area, and it keeps the flag and
 * the views in step.
 */
package com.solnevik.sleep.pages.plan.modules

import androidx.viewbinding.ViewBindings
import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import app.binding.GraduateDialogBinding
import dialog.BaseDialog
import reward.GraduateShareCallback
import extensions.setOnClick
class GraduateDialog(context: Context) : BaseDialog(context) {

    val binding by lazy {
        // Inflated without a parent; setContentView in onCreate attaches it, so the first access
        // to binding must come after the dialog's layoutInflater is usable.
        val view = layoutInflater.inflate(2131493099, null, false)
        // 依次查找必需的子控件，缺失时按资源名报错
        fun missing(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        ViewBindings.findChildViewById(view, 2131296655) as ConstraintLayout? ?: missing(2131296655)
        ViewBindings.findChildViewById(view, 2131296795) as View? ?: missing(2131296795)
        val ivClose = ViewBindings.findChildViewById(view, 2131296912) as ImageView? ?: missing(2131296912)
        ViewBindings.findChildViewById(view, 2131297113) as ImageView? ?: missing(2131297113)
        val tvDesc = ViewBindings.findChildViewById(view, 2131297772) as TextView? ?: missing(2131297772)
        val tvTitle = ViewBindings.findChildViewById(view, 2131297868) as TextView? ?: missing(2131297868)
        val viewPyq = ViewBindings.findChildViewById(view, 2131298164) as LinearLayoutCompat? ?: missing(2131298164)
        val viewQZone = ViewBindings.findChildViewById(view, 2131298167) as LinearLayoutCompat? ?: missing(2131298167)
        ViewBindings.findChildViewById(view, 2131298196) as LinearLayoutCompat? ?: missing(2131298196)
        // The layout root must be a ConstraintLayout or this cast throws; only the views the
        // dialog touches go into the binding.
        GraduateDialogBinding(view as ConstraintLayout, ivClose, tvDesc, tvTitle, viewPyq, viewQZone)
    }

    /**
     * Takes a bitmap and the target platform; it stays null until a caller assigns it, so any
     * caller must null-check it.
     */
    var shareCallback: ((Bitmap, SHARE_MEDIA) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy inflation, so the click handlers below attach to the
        // same view instances that are on screen.
        setContentView(binding.root)
        binding.ivClose.setOnClick {
            dismiss()
        }
        // Each entry fixes its platform here, and shareTo carries it through the permission
        // request to the callback.
        binding.viewPyq.setOnClick {
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        binding.viewQZone.setOnClick {
            shareTo(SHARE_MEDIA.QZONE)
        }
    }

    /**
     * 切换分享模式：分享时隐藏关闭按钮、说明文字和分享入口
     */
    fun setShareMode(isShare: Boolean) {
        // Calling this directly changes the views but leaves isShareMode as it was; setting the
        // property keeps both in agreement.
        binding.ivClose.visibility = if (isShare) View.GONE else View.VISIBLE
        binding.tvDesc.visibility = if (isShare) View.GONE else View.VISIBLE
        binding.viewPyq.visibility = if (isShare) View.GONE else View.VISIBLE
        binding.viewQZone.visibility = if (isShare) View.GONE else View.VISIBLE
    }

    /** Share mode as a flag, for the callback that snapshots the dialog. */
    var isShareMode: Boolean = false
        /**
         * The property's default JVM setter would be setShareMode(Boolean), which clashes with the
         * function above, so it gets another name.
         */
        @JvmName("assignShareMode")
        set(value) {
            // The field is stored before the views change, so code that reads isShareMode during
            // the change sees the new value.
            field = value
            setShareMode(value)
        }

    override fun getWidthRatio(): Float {
        return 0.75f
    }

    private fun shareTo(shareMedia: SHARE_MEDIA) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Both storage permissions are requested together, so the callback gets one combined
        // outcome.
        val utils = PermissionUtils.permission(*permissions)
        utils.callback(GraduateShareCallback(this, shareMedia))
        // The callback is registered before request(), which is needed for the permission result
        // to reach it.
        utils.request()
    }
}
