package floatwindow

import android.animation.Animator

/** The exit animation of a float window: the window closes when it ends or is cancelled. */
class FloatAnimationListener(private val floatWindow: FloatViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        floatWindow.close(true)
    }

    override fun onAnimationCancel(animation: Animator) {
        floatWindow.close(true)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
