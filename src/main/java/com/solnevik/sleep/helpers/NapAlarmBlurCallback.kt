/*
 * Sets a bitmap as a view's background once the bitmap arrives.
 */
package com.solnevik.sleep.helpers

import android.graphics.Bitmap
import android.view.View
import app.drawable.bitmap.FitInsideBitmapDrawable

/**
 * 小睡倒计时的毛玻璃响应
 */
class NapAlarmBlurCallback(val view: View) : Function1<Bitmap, Unit> {
    /**
     * The view is the one given at construction, and each call replaces its background.
     */
    override fun invoke(bitmap: Bitmap) {
        val blurDrawable = FitInsideBitmapDrawable()
        // The drawable starts empty, so this bitmap is its only content.
        blurDrawable.addBitmaps(bitmap)
        view.background = blurDrawable
    }
}
