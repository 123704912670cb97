package com.solnevik.sleep.beans.item

import kotlinx.serialization.Serializable

/**
 * 本地录音的，试听声音的
 */
@Serializable
data class LocalSoundItem(var name: String?, var path: String, var isChecked: Boolean = false, var isPlaying: Boolean = false)
