/*
 * Routes the five transition lifecycle events (start, cancel, end, resume, pause) to matching
 * optional lambdas and passes the transition through; a null lambda leaves that event ignored.
 */
package app.animation.listeners

import app.transition.Transition

class TransitionCallbacks(
    private val onStart: ((Transition) -> kotlin.Unit)?,
    private val onCancel: ((Transition) -> kotlin.Unit)?,
    private val onEnd: ((Transition) -> kotlin.Unit)?,
    private val onResume: ((Transition) -> kotlin.Unit)?,
    private val onPause: ((Transition) -> kotlin.Unit)?,
) : Transition.Listener {

    /**
     * The bare name in the body resolves to the lambda property, not this method, so it does not
     * recurse.
     */
    override fun onStart(transition: Transition) {
        onStart?.invoke(transition)
    }

    override fun onCancel(transition: Transition) {
        onCancel?.invoke(transition)
    }

    override fun onEnd(transition: Transition) {
        onEnd?.invoke(transition)
    }

    override fun onResume(transition: Transition) {
        onResume?.invoke(transition)
    }

    override fun onPause(transition: Transition) {
        onPause?.invoke(transition)
    }
}
