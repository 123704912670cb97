package com.solnevik.sleep.beans.item

import kotlinx.serialization.Serializable

/**
 * 本地录音的，试听声音的
 */
@Serializable
data class LocalSoundItem(var name: String?, var path: String, var isChecked: Boolean = false, var isPlaying: Boolean = false) {
    // the flags under the names the ringtone list sets
    @set:JvmName("checkedValue") var checked: Boolean
        get() = isChecked
        set(value) { isChecked = value }
    @set:JvmName("playingValue") var playing: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }
}
