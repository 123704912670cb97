/*
 * Calls AlarmMediaHelper.stopAlarm(4) for every message delivered to it, whatever its what value,
 * on its looper.
 */
package com.solnevik.sleep.pages.alarm

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.solnevik.sleep.helpers.AlarmMediaHelper

class AlarmMediaHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        AlarmMediaHelper.stopAlarm(4)
    }
}
