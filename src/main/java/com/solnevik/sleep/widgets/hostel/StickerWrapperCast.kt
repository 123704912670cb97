/*
 * Casts a View to StickerWrapper; any other view throws ClassCastException.
 */
package com.solnevik.sleep.widgets.hostel

import android.view.View

object StickerWrapperCast : (View) -> StickerWrapper {
    override fun invoke(p1: View): StickerWrapper {
        return p1 as StickerWrapper
    }
}
