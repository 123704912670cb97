/*
 * Returns a sticker's entity pz, possibly null, as a comparable key.
 */
package com.solnevik.sleep.widgets.hostel

object ZOrderSelector : (StickerWrapper) -> Comparable<*>? {
    override fun invoke(p1: StickerWrapper): Comparable<*>? {
        return p1.entity.pz
    }
}
