/*
 * Returns a sticker's entity py plus its height as a comparable key.
 */
package com.solnevik.sleep.widgets.hostel

object BottomEdgeSelector : (StickerWrapper) -> Comparable<*>? {
    override fun invoke(p1: StickerWrapper): Comparable<*>? {
        return p1.entity.py + p1.getHeight()
    }
}
