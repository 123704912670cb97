package app.ui.anim

import android.animation.ValueAnimator
import com.solnevik.sleep.widgets.BreatheView

/**
 * One listener for animated views, where type decides how target is cast and updated: 2 for the
 * breathe view (the one the breathing guide uses). A target that doesn't match its type throws
 * ClassCastException.
 */
class AnimationUpdateDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            2 -> {
                target as BreatheView
                // The breathe animator must produce Int values, or this cast fails.
                val d = animation.animatedValue as Int
                target.progress = d
                target.invalidate()
            }
        }
    }
}
