package floatwindow

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import coroutines.ActivityTracker

/**
 * One float window: its view, inflated from the config's layout into a frame, added to the window
 * manager at the config's gravity and offset; an activity float sits on that activity's window,
 * the others on the overlay layer.
 */
class FloatViewHolder(val context: Context, val config: FloatConfig) {

    /** Told whether the window could be shown. */
    interface PickerCallback {
        fun onResult(result: Boolean)
    }

    val floatConfig: FloatConfig get() = config
    var frameLayout: FrameLayout? = null
    var animator: Animator? = null
    private val params = WindowManager.LayoutParams()

    fun layoutParams(): WindowManager.LayoutParams = params

    fun windowParams(): WindowManager.LayoutParams = params

    fun windowManager(): WindowManager =
        (currentActivity() ?: context).getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun currentActivity(): Activity? = context as? Activity ?: ActivityTracker.topActivity?.get()

    /** The activity's content view once it is attached to its window, else null. */
    fun contentView(): View? = currentActivity()?.findViewById<View>(android.R.id.content)
        ?.takeIf { it.windowToken != null }

    /** Builds the window and adds it; false (and onFail) when it can't be added. */
    fun canShow(): Boolean = try {
        params.apply {
            if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                token = contentView()?.windowToken
            } else {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            gravity = config.gravity
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = config.offsetPair.first
            y = config.offsetPair.second
        }
        val frame = FrameLayout(currentActivity() ?: context)
        val view = config.layoutView
            ?: LayoutInflater.from(frame.context).inflate(config.layoutId!!, frame, false)
        if (view.parent == null) frame.addView(view)
        frameLayout = frame
        config.invokeView?.invoke(view)
        windowManager().addView(frame, params)
        true
    } catch (e: Exception) {
        frameLayout = null
        config.callbacks?.onFail()
        false
    }

    fun setVisible(visibility: Int, needShow: Boolean) {
        config.needShow = needShow
        frameLayout?.visibility = visibility
    }

    fun setVisibility(visibility: Int, needShow: Boolean) = setVisible(visibility, needShow)

    fun removeView(view: View) {
        try {
            windowManager().removeView(view)
        } catch (ignore: Exception) {
        }
    }

    /** Takes the window off the screen and out of the manager, and tells the callbacks. */
    fun close(force: Boolean) {
        val running = animator
        animator = null
        running?.cancel()
        config.isAnim = false
        frameLayout?.let { removeView(it) }
        frameLayout = null
        FloatManager.floatWindows.remove(config.floatTag ?: "default")
        config.callbacks?.dismiss()
    }
}
