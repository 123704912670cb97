/*
 * Runs on the given looper. A message whose what equals the activity's stopMessageWhat calls its
 * stopPlayback; any other message is ignored.
 */
package com.solnevik.sleep.pages.alarm

import android.os.Handler
import android.os.Looper
import android.os.Message

class StopSoundHandler(
    private val activity: LocalSoundActivity,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            activity.stopMessageWhat -> {
                activity.stopPlayback()
            }
        }
    }
}
