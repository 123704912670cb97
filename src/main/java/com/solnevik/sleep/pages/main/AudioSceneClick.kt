/*
 * Click handler that toggles white noise. When MixerAudioPlayer is not playing, it opens
 * WhiteNoiseNewActivity and reports an IN event. Otherwise it stops the player and refreshes the
 * activity's music state.
 */
package com.solnevik.sleep.pages.main

import android.view.View
import androidx.activity.result.InlineHelpers
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.noise.WhiteNoiseNewActivity

internal class AudioSceneClick(private val activity: MainNew2Activity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val player = MixerAudioPlayer
        if (!player.isPlaying()) {
            InlineHelpers.startActivity(activity.context(), WhiteNoiseNewActivity::class.java)
            ThinkingHelper.report("白噪音助眠", null)
            TrackHelper.track("FS.Audio.click", mapOf("Action" to "IN"))
        } else {
            // The tracked Action is OFF when the player is paused and ON otherwise; playback is
            // stopped in both cases.
            if (player.isPaused) InlineHelpers.track("Action", "OFF", "FS.Audio.click")
            else InlineHelpers.track("Action", "ON", "FS.Audio.click")
            player.stop()
            activity.updateMusicState()
        }
    }
}
