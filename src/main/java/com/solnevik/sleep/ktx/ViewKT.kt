package com.solnevik.sleep.ktx

import android.view.View
import com.solnevik.sleep.helpers.SoundPoolHelper

/**
 * A click listener that plays the button sound before running [block].
 */
fun View.setSoundClickListener(block: (View) -> Unit) {
    setOnClickListener {
        SoundPoolHelper.playButtonSound()
        block(it)
    }
}
