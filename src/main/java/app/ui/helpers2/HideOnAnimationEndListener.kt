/*
 * Hides the given view with GONE once an animation ends. The start, cancel and repeat callbacks
 * are left empty.
 */
package app.ui.helpers2

import android.animation.Animator
import android.view.View

class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
