/*
 * Adapts an animator's start and end events to two optional lambdas; a null lambda makes that
 * event a no-op, and other events keep the adapter's empty defaults.
 */
package app.animation.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorCallbacks(
    private val onEnd: ((animation: Animator?) -> kotlin.Unit)?,
    private val onStart: ((animation: Animator?) -> kotlin.Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        onEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator?) {
        onStart?.invoke(animation)
    }
}
