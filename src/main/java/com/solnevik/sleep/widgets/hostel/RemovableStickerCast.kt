/*
 * Casts a View to StickerWrapper, throwing ClassCastException for other views.
 */
package com.solnevik.sleep.widgets.hostel

import android.view.View

object RemovableStickerCast : (View) -> StickerWrapper {
    override fun invoke(p1: View): StickerWrapper {
        return p1 as StickerWrapper
    }
}
