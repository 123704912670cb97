/*
 * Turns a whole RecyclerView into one tap target: it intercepts every touch so that children never
 * receive any, and feeds each event to a gesture detector that calls onClick on a single tap.
 */
package com.solnevik.sleep.widgets.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

open class ClickRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var onClick: (() -> Unit)? = null

    /**
     * Returning true for every event sends the full gesture to this view's onTouchEvent; final
     * keeps subclasses from changing that.
     */
    final override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(e: MotionEvent): Boolean {
        // RecyclerView's own touch handling is not called here, so touch scrolling does not
        // happen.
        return gestureHelper.onTouchEvent(e)
    }

    private val gestureHelper = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes the detector receive the rest of the gesture, so
        // onSingleTapUp can fire.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick?.let { it() }
            return true
        }
    })

}
