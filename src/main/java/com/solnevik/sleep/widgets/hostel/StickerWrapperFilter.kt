/*
 * Returns true for a StickerWrapper view, false for any other.
 */
package com.solnevik.sleep.widgets.hostel

import android.view.View

object StickerWrapperFilter : (View) -> Boolean {
    override fun invoke(p1: View): Boolean {
        return p1 is StickerWrapper
    }
}
