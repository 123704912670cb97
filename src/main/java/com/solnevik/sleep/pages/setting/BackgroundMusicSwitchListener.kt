/*
 * Saves the background-music switch state to KVConfig on every checkbox change; the view argument
 * is ignored.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.configs.KVConfig
import me.simple.ui.CompoundImageView

object BackgroundMusicSwitchListener : (CompoundImageView, Boolean) -> Unit {
    override fun invoke(v: CompoundImageView, isChecked: Boolean) {
        KVConfig.setBackgroundMusicOn(isChecked)
    }
}
