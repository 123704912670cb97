/*
 * A main-looper handler that calls the fragment's stopSound when a message matches STOP_MESSAGE,
 * which ends the preview; other message codes are ignored.
 */
package com.solnevik.sleep.pages.alarm.fragments

import android.os.Handler
import android.os.Looper
import android.os.Message

class StopSoundHandler(val fragment: LocalRingingFragment, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == fragment.STOP_MESSAGE) {
            fragment.stopSound()
        }
    }

}
