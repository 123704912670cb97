/*
 * Serializable model of one sticker's size, position, code, type and look. Decoding fails unless
 * every @Required field is present in the input, while pz and scaleX fall back to their defaults
 * when absent.
 */
package com.solnevik.sleep.beans.local

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StickerEntity(
    @Required var src: String?,
    @Required var width: Float = 0f,
    @Required var height: Float = 0f,
    @Required var px: Float = 0f,
    @Required var py: Float = 0f,
    @Required var code: String = "",
    @Required val type: Int = 202,
    @Required val rotate: Float = 0f,
    @Required val opacity: Float = 1f,
    @Required val scale: Float = 1f,
    var pz: Float = 0f,
    var scaleX: Int = 1,
) {
    /**
     * Kept out of serialized output, so every decoded sticker starts unchecked.
     */
    @Transient
    var isChecked: Boolean = false
}
