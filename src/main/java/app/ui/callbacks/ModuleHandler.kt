package app.ui.callbacks

import android.app.Notification
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.e_2
import app.callbacks.PreviewUseCase
import app.callbacks.SurfaceRequest
import app.callbacks.ViewBindings
import app.insets.InsetsListener
import app.insets.WindowInsetsData
import app.listener.Listener
import androidx.core.app.NotificationCompat
import app.util.ViewUtils
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.IUserLoggerInterface
import com.solnevik.sleep.R
import com.solnevik.sleep.App

/**
 * Shared callback whose behaviour for window insets depends on [kind].
 */
class ModuleHandler(@JvmField val kind: Int) : PreviewUseCase.SurfaceCallback, Listener, IUserLoggerInterface,
    Utils.Consumer<Any?>, InsetsListener {

    /**
     * The texture is built with name 0 and then detached, so it is not tied to any GL context here
     * and a consumer can attach it later.
     */
    override fun renderTo(request: SurfaceRequest) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(
            request.resolution.width, request.resolution.height
        )
        texture.detachFromGLContext()

        val surface = Surface(texture)
        request.provideSurface(
            surface,
            ViewBindings.executor(),
            BaseBottomDialog(surface, texture)
        )
    }

    override fun accept(builder: Any?) {
        // Throws ClassCastException for anything other than a NotificationCompat.Builder.
        val notificationBuilder = builder as NotificationCompat.Builder
        notificationBuilder.setSmallIcon(2131623936)
        notificationBuilder.setContentTitle(
            App.contextHolder.getAppContext()
                .getString(R.string.app_name)
        )
        notificationBuilder.setContentText("小憩进行中...")
        // Notification.FLAG_ONGOING_EVENT
        notificationBuilder.setOngoing(true)
        notificationBuilder.build()
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        when (kind) {
            // Replaces all padding, so any left, right or bottom padding is dropped.
            4, 5, 6, 7, 8, 9 -> {
                v.setPadding(0, insets.topInset(), 0, 0)
            }
            // Only the top padding changes; the other sides keep their current values.
            10, 12 -> {
                val top = insets.topInset()
                v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            }
            11 -> {
                // Throws ClassCastException if the parent's layout params are not
                // MarginLayoutParams.
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.topInset()
                v.layoutParams = params
            }
            else -> {
                ViewUtils.applyTopInset(v, insets.topInset())
            }
        }
        // The insets are passed on unchanged for every kind.
        return insets
    }

    override fun log(msg: String?) {
        e_2.q("GT_LOG ---- ", msg, "msg")
    }

    /**
     * Only applyWindowInsets reads kind; every other callback acts the same on any instance.
     */
    companion object {
        @JvmField
        val SURFACE_PROVIDER = ModuleHandler(0)

        @JvmField
        val NOTIFICATION_SETUP = ModuleHandler(1)

        @JvmField
        val PUSH_LOGGER = ModuleHandler(3)

        @JvmField
        val POST_DETAIL_INSETS = ModuleHandler(4)

        @JvmField
        val PUBLISH_POST_INSETS = ModuleHandler(5)

        @JvmField
        val COMMUNITY_LIKE_INSETS = ModuleHandler(6)

        @JvmField
        val COMMUNITY_MSG_INSETS = ModuleHandler(7)

        @JvmField
        val DORMITORY_BUILDING_INSETS = ModuleHandler(8)

        @JvmField
        val DORMITORY_SHOP_INSETS = ModuleHandler(9)

        @JvmField
        val FOCUS_MODE_INSETS = ModuleHandler(10)

        @JvmField
        val PLAYING_INSETS = ModuleHandler(11)

        @JvmField
        val BREATHE_INSETS = ModuleHandler(12)

        @JvmField
        val STORE_INSETS = ModuleHandler(13)
    }
}
