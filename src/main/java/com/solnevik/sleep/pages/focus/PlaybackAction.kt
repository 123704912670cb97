/*
 * Pauses the background player's media when dynamic backgrounds are disabled in config, and leaves
 * playback alone otherwise.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.configs.FocusModeConfig
import app.binding.ActivityFocusBinding

class PlaybackAction(private val binding: ActivityFocusBinding) : () -> Unit {

    override fun invoke() {
        if (!FocusModeConfig.isDynamicEnable) {
            binding.backgroundPlayer.mediaPlayer.pause()
        }
    }
}
