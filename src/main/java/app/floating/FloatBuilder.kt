package app.floating

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import extensions.hasOverlayPermission
import floatcallbacks.PermissionCallback
import floatcallbacks.ViewInvoker
import floatwindow.FloatManager
import floatwindow.FloatShowCallback
import floatwindow.FloatViewHolder
import kotlin.Pair
import permission.PermissionFragment

class FloatBuilder(private val context: Context) : PermissionCallback {
    val config: FloatConfig = FloatConfig()

    /**
     * Always reports onFail first. Only the three messages listed below throw; any other message
     * just reports the failure and returns.
     */
    private fun throwError(msg: String) {
        config.callbacks?.onFail()
        config.floatCallbacks
        when (msg) {
            "Uninitialized exception. You need to initialize in the application.",
            "No layout exception. You need to set up the layout file.",
            "Context exception. Activity float need to pass in a activity context." -> {
                throw Exception(msg)
            }
        }
    }

    /**
     * 构建浮窗申请权限
     */
    fun build() {
        // A layout id or a ready view must be set, or nothing is shown.
        if (config.layoutId != null || config.layoutView != null) {
            // A float tied to the current activity needs no overlay permission, so the check is
            // skipped.
            if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                show()
            } else {
                if (context.hasOverlayPermission()) {
                    // 有权限
                    show()
                } else when (context) {
                    is Activity -> {
                        // 没有权限，绑定Activity
                        PermissionFragment.permissionCallback = this
                        context.fragmentManager
                                .beginTransaction()
                                .add(PermissionFragment(), context.localClassName)
                                .commitAllowingStateLoss()
                    }
                    else -> {
                        // Not among the throwing messages, so this only reports the failure.
                        throwError("Context exception. Request Permission need to pass in a activity context.")
                    }
                }
            }
        } else {
            throwError("No layout exception. You need to set up the layout file.")
        }
    }

    override fun onPermissionResult(isOpen: Boolean) {
        if (isOpen) {
            show()
        } else {
            // Refused permission is reported through onFail and does not throw.
            throwError("No permission exception. You need to turn on overlay permissions.")
        }
    }

    /**
     * 展示浮窗
     */
    private fun show() {
        // Untagged floats share the tag "default", so only one of them can be shown at a time.
        config.floatTag = config.floatTag ?: "default"
        // Tags are keys in windowMap. A duplicate is reported and nothing is created.
        if (FloatManager.windowMap.containsKey(config.floatTag!!)) {
            throwError("Tag exception. You need to set different EasyFloat tag.")
            return
        }
        val viewHolder = FloatViewHolder(context, config)
        val callback = FloatShowCallback(config, viewHolder)
        // With no content view yet, showing is posted to the activity's content view. If there is
        // no activity or content view, it fails.
        if (viewHolder.config.showPattern == ShowPattern.CURRENT_ACTIVITY && viewHolder.contentView() == null) {
            viewHolder.currentActivity()?.findViewById<View>(android.R.id.content)?.apply {
                post { callback.onResult(viewHolder.canShow()) }
            } ?: run {
                viewHolder.config.callbacks?.onFail()
                viewHolder.config.floatCallbacks
            }
        } else {
            callback.onResult(viewHolder.canShow())
        }
    }

    fun setLayout(@LayoutRes layoutId: Int, invokeView: ViewInvoker): FloatBuilder {
        config.layoutId = layoutId
        config.invokeView = invokeView
        return this
    }

    fun setOffset(offsetX: Int, offsetY: Int): FloatBuilder {
        // Overrides any gravity set earlier, so the offsets apply to this gravity.
        config.gravity = Gravity.BOTTOM or Gravity.END
        config.offsetPair = Pair(offsetX, offsetY)
        return this
    }

    /**
     * 跟随移动方向靠边
     */
    fun resultSide(): FloatBuilder {
        config.sidePattern = SidePattern.RESULT_SIDE
        return this
    }
}
