package com.solnevik.sleep.ktx

import android.view.View
import app.util.ViewUtils
import com.solnevik.sleep.helpers.SoundPoolHelper

/** A click that plays the button sound first (when sounds are on), then runs [block]. */
fun View.setSoundClickListener(block: (View) -> Unit) = setOnClickListener {
    SoundPoolHelper.playButtonSound()
    block(it)
}

/** A click with the button sound that ignores a second tap within 500 ms. */
fun View.setDoubleClickListener(block: (View) -> Unit) = ViewUtils.onThrottledClick(this) {
    SoundPoolHelper.playButtonSound()
    block(it)
}
