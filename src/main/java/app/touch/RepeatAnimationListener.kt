package app.touch

import android.view.animation.Animation

/**
 * Runs the callback on each repeat of the animation only, so it never fires for an animation that
 * does not repeat.
 */
class RepeatAnimationListener(private val callback:()->Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {
        callback()
    }
}
