/*
 * Restarts the breathe view's animator set each time an animation this listener is attached to
 * ends, so the sequence keeps looping; other events are ignored.
 */
package animation

import android.animation.Animator
import com.solnevik.sleep.widgets.BreatheView

class BreatheAnimatorListener(private val breatheView: BreatheView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        breatheView.animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

}
