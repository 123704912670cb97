/*
 * Listens to a float window's animation. Start makes the view visible and marks the config as
 * animating; end clears that mark and, when hasEditText is set, removes the frame layout.
 */
package floatwindow

import android.animation.Animator
import android.view.View
import android.view.WindowManager

class FloatAnimatorListener(
    private val floatWindow: FloatViewHolder,
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        floatWindow.config.isAnim = false
        if (!floatWindow.config.immersionStatusBar) {
            // The assignment replaces the whole flag set rather than adding to it, so any other
            // flag the window had is cleared.
            floatWindow.layoutParams().flags =
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        floatWindow.frameLayout?.apply {
            if (floatWindow.config.hasEditText) {
                floatWindow.removeView(this)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        floatWindow.config.isAnim = true
    }

}
