package com.solnevik.sleep.ktx

import android.view.View
import app.util.ViewUtils
import com.solnevik.sleep.helpers.SoundPoolHelper

/** A click that ignores a second tap within the interval (no double clicks). */
fun View?.setDoubleClickListener(interval: Long = 500, block: (View) -> Unit) =
    ViewUtils.onThrottledClick(this, interval, block)

/** The same click, with the button sound played first. */
fun View?.setSoundClickListener(interval: Long = 500, block: (View) -> Unit) =
    ViewUtils.onThrottledClick(this, interval) {
        SoundPoolHelper.playButtonSound()
        block(it)
    }
