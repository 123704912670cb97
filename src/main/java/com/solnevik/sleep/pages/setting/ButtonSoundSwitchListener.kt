/*
 * Stores the new button-sound switch state under the key "btn_sound_is_open" through KVConfig's
 * editor, finishing with apply().
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.configs.KVConfig
import me.simple.ui.CompoundImageView

object ButtonSoundSwitchListener : (CompoundImageView, Boolean) -> Unit {
    override fun invoke(v: CompoundImageView, isChecked: Boolean) {
        KVConfig.editor().putBoolean("btn_sound_is_open", isChecked).apply()
    }
}
