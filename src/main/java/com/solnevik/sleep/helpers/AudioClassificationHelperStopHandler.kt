/*
 * Builds a MixerMessageHandler for the helper with the main thread's Looper, anew on every
 * invocation.
 */
package com.solnevik.sleep.helpers

import android.os.Looper
import app.alarm.MixerMessageHandler

internal class AudioClassificationHelperStopHandler(private val helper: AudioClassificationHelper) : Function0<MixerMessageHandler> {
    override fun invoke() = MixerMessageHandler(helper, Looper.getMainLooper())
}
