package com.solnevik.sleep.widgets.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

class WatchKeyboardLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Created on first touch, not at construction.
     */
    private val gestureDetectorCompat : Lazy<GestureDetectorCompat> = lazy { GestureDetectorCompat(context, KeyboardTapListener(this)) }

    private val gestureHandler: GestureDetectorCompat get() = gestureDetectorCompat.value

    var onClickListener: (() -> Unit)? = null
    var keyboardIsShow = false
    /**
     * While the keyboard is shown, every touch is taken from the children and routed to this
     * layout's onTouchEvent, so taps reach onClickListener instead of the views underneath.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (keyboardIsShow) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored; the return value of the default handling decides what
        // the layout reports, except that touches are always claimed while the keyboard is shown.
        gestureHandler.onTouchEvent(event)
        return super.onTouchEvent(event) || keyboardIsShow
    }
}
