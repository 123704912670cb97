/*
 * Reacts to screen broadcasts: after the user unlocks the device it shows a sleep view, which is
 * the full one when App.isInBackground is set and the wrapped one otherwise.
 */
package com.solnevik.sleep.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solnevik.sleep.App
import com.solnevik.sleep.helpers.WindowHelper

class ScreenStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_USER_PRESENT -> {
                if (App.isInBackground.get()) {
                    WindowHelper.showFullSleepView()
                } else {
                    WindowHelper.showWrapSleepView()
                }
            }

            // Nothing is done when the screen turns off.
            Intent.ACTION_SCREEN_OFF -> {
            }

            else -> {}
        }
    }
}
