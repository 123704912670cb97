/*
 * Keeps stickers whose entity type is absent from RoomView.fixedTypes.
 */
package com.solnevik.sleep.widgets.hostel

object UnfixedTypeFilter : (StickerWrapper) -> Boolean {
    override fun invoke(p1: StickerWrapper): Boolean {
        return p1.entity.type !in RoomView.fixedTypes
    }
}
