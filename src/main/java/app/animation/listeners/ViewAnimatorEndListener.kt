/*
 * Passes its view to EventBusHelper.hide when an animation ends; start and repeat events keep the
 * adapter's empty defaults.
 */
package app.animation.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.util.EventBusHelper

class ViewAnimatorEndListener(private val view: View): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        EventBusHelper.hide(view)
    }
}
