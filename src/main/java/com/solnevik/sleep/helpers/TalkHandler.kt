package com.solnevik.sleep.helpers

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import com.solnevik.sleep.R

/**
 * The cat's talk bubble on the small sleep window: message 11, sent 5 s after a line is shown,
 * hides it again.
 */
class TalkHandler(looper: Looper = Looper.getMainLooper()) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 11) {
            WindowHelper.wrapSleepView?.findViewById<TextView>(R.id.tv_msg)?.visibility = View.GONE
        }
    }
}
