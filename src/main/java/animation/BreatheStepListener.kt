/*
 * When the animation it listens to starts, passes its fixed breathe step to the view's step
 * callback if one is set; other animation events do nothing.
 */
package animation

import android.animation.Animator
import com.solnevik.sleep.widgets.BreatheView

class BreatheStepListener(
    private val breatheView: BreatheView,
    private val stepListener: BreatheView.BreatheStep
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        breatheView.onStepCallback?.invoke(stepListener)
    }

    override fun onAnimationEnd(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
