/*
 * A handler that calls fragment.stopPlaying when an incoming message's what equals
 * fragment.stopWhat; any other message code is ignored.
 */
package com.solnevik.sleep.pages.alarm.fragments

import android.os.Handler
import android.os.Looper
import android.os.Message

class SystemRingingHandler(
    private val fragment: SystemRingingFragment,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == fragment.stopWhat) {
            fragment.stopPlaying()
        }
    }
}
