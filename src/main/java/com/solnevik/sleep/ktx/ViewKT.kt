package com.solnevik.sleep.ktx

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A click that dims the view while it is pressed, then runs block on release inside the view. */
@SuppressLint("ClickableViewAccessibility")
fun View.pressClick(block: (View) -> Unit) {
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
    setOnClickListener { block(it) }
}
