/*
 * Event that hands one non-null StickerEntity to its receivers.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.local.StickerEntity

data class DelStickerEvent(val entity: StickerEntity)
