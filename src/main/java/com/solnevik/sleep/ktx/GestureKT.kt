package com.solnevik.sleep.ktx

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Runs block on each double tap on the view; other touches go on as before. */
@SuppressLint("ClickableViewAccessibility")
fun View.setDoubleTapListener(block: () -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            block()
            return true
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

/** A click that plays the button sound first, then runs block. */
fun View.onSoundClick(block: (View) -> Unit) {
    setOnClickListener {
        com.solnevik.sleep.helpers.SoundHelper.playButton()
        block(it)
    }
}
