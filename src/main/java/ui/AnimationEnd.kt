/*
 * Lets a caller react to an animation's end with a lambda instead of a full listener.
 */
package ui

import android.view.animation.Animation

/**
 * Runs [block] when this animation ends.
 */
fun Animation.setAnimationEndListener(block: (Animation) -> Unit) {
    // An Animation keeps a single listener, so this replaces any listener set on it before.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        // Start and repeat are ignored; only the end reaches block.
        override fun onAnimationEnd(animation: Animation) {
            block(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
}
