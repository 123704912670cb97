/*
 * Marks the config as animating when a dismiss animation starts. End and cancel both run
 * FloatWindowState.dismissCallback, so the mark is cleared and the dismiss callback fires even if
 * the animation is cut short.
 */
package floatwindow

import android.animation.Animator
import android.view.View

class FloatDismissListener(private val floatWindow: FloatWindowState, private val view: View) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        FloatWindowState.dismissCallback(floatWindow, view)
    }

    override fun onAnimationCancel(animation: Animator) {
        FloatWindowState.dismissCallback(floatWindow, view)
    }

    override fun onAnimationStart(animation: Animator) {
        floatWindow.config.isAnim = true
    }

}
