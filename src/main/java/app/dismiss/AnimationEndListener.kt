/*
 * Adapts an Animation listener so that only the end event runs the given callback, while start and
 * repeat are ignored.
 */
package app.dismiss

import android.view.animation.Animation

class AnimationEndListener(private val callback: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        callback()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
