/*
 * Keeps open float windows in a concurrent map keyed by tag, with a null tag meaning the default
 * entry, and closes them on request. dismiss either closes a window at once or first plays its
 * configured exit animation, and it checks the config's isAnim flag so that no second animation
 * starts while one runs.
 */
package floatwindow

import android.view.WindowManager
import java.util.concurrent.ConcurrentHashMap

object FloatManager {
    val floatWindows = ConcurrentHashMap<String, FloatViewHolder>()
    val windowMap get() = floatWindows

    fun dismiss(floatTag: String?, force: Boolean): Unit? = getFloatWindow(floatTag)?.let {
        when {
            force -> it.close(true)
            // Nothing happens when there is no view, or when an animation is marked as running but
            // there is no animator to cancel.
            it.frameLayout == null || (it.config.isAnim && it.animator == null) -> {
            }
            else -> {
                it.animator?.cancel()
                val parent = it.frameLayout!!
                val params = it.layoutParams()
                val manager = it.windowManager()
                val animator =
                    it.config.floatAnimator?.createAnimator(parent, params, manager, it.config.sidePattern)
                when {
                    // Without an exit animator the window closes at once. If isAnim is already
                    // set, the running animator has just been cancelled and no new one starts.
                    animator == null -> it.close(false)
                    !it.config.isAnim -> {
                        it.config.isAnim = true
                        it.layoutParams().flags =
                            (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        animator.addListener(FloatAnimationListener(it))
                        animator.start()
                    }
                }
            }
        }
    }

    fun getFloatWindow(floatTag: String?): FloatViewHolder? {
        var realFloatTag = floatTag
        if (realFloatTag == null) realFloatTag = "default"
        return floatWindows[realFloatTag]
    }
}
