/*
 * Serializable sticker list tagged with a version and unit; @Required makes decoding reject input
 * lacking either, despite their defaults.
 */
package com.solnevik.sleep.beans.local

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RoomEntity(
    val stickers: List<StickerEntity> = emptyList(),
    @Required
    val version: String = "1.0",
    @Required
    val unit: Int = unitW,
) {
    companion object {
        /**
         * Also the default value of unit.
         */
        const val unitW = 1125
        const val unitH = 2436
    }
}
