/*
 * Holds a float window's context and config along with its mutable position, size and margin
 * values, and supplies helpers for the status bar height and for finishing a dismissal.
 */
package floatwindow

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import com.lzf.easyfloat.data.FloatConfig

class FloatWindowState(val context: Context, val config: FloatConfig) {
    var marginLeft: Int = 0
    var marginTop: Int = 0
    var marginRight: Int = 0
    var marginBottom: Int = 0
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var offsetX: Int = 0
    var offsetY: Int = 0
    var startX: Int = 0
    var startY: Int = 0
    var lastX: Int = 0
    var lastY: Int = 0
    var width: Int = 0
    var height: Int = 0
    var bounds: Rect = Rect()
    val location = IntArray(2)

    fun getStatusBarHeight(view: View): Int {
        val r: Resources = view.context.applicationContext.resources
        // The height comes from the platform's dimen resource looked up by name. A lookup result
        // of 0 means the resource was not found, and the height is then 0.
        val resourceId: Int = r.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) r.getDimensionPixelSize(resourceId) else 0
    }

    companion object {
        /**
         * Clears the animating mark before calling dismiss on the registered callbacks; when no
         * callbacks are set, only the mark changes.
         */
        fun dismissCallback(floatWindow: FloatWindowState, view: View) {
            val config = floatWindow.config
            config.isAnim = false
            config.callbacks?.apply {
                dismiss()
            }
            config.floatCallbacks
        }
    }
}
