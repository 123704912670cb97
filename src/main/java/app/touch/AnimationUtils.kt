/*
 * Sets an anonymous listener that forwards only the end event to the callback, replacing any
 * listener set earlier on this Animation.
 */
package app.touch

import android.view.animation.Animation

fun Animation.setAnimationEndListener(callback: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
           callback()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    })
}
