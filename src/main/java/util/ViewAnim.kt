package util

import android.view.View

/** Stops the animation running on the view, if any. */
fun View.stopAnimation() = clearAnimation()
