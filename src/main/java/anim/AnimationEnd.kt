// The animation end listener of package ui under the name this package's callers import.
package anim

import android.view.animation.Animation
import ui.setAnimationEndListener as setAnimationEndListenerOf

fun Animation.setAnimationEndListener(block: (Animation) -> Unit) = setAnimationEndListenerOf(block)
