/*
 * Forwards each single-tap-up gesture to the layout's optional click callback, then returns the
 * default listener result.
 */
package com.solnevik.sleep.widgets.layout

import android.view.GestureDetector
import android.view.MotionEvent

class KeyboardTapListener(val keyboardLayout: WatchKeyboardLayout) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        keyboardLayout.onClickListener?.invoke()
        return super.onSingleTapUp(e)
    }
}
