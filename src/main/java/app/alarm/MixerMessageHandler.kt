/*
 * Runs on the given looper and routes the owner's messages by their what code. Two codes set
 * readiness flags, a third calls handleTick, and any other code is ignored.
 */
package app.alarm

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.solnevik.sleep.helpers.AudioClassificationHelper

class MixerMessageHandler(private val owner: AudioClassificationHelper, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            owner.firstReadyWhat -> owner.firstReady.set(true)
            owner.secondReadyWhat -> owner.secondReady.set(true)
            owner.tickWhat -> owner.handleTick()
        }
    }
}
