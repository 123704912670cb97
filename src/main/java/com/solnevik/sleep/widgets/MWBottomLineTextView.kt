/*
 * A text view with a decoration image drawn beneath its text. The image is decoded from bottomRes
 * at construction and again each time bottomRes is set, and setting it also redraws. Each draw
 * stretches the bitmap to the view's width at its natural height and places it so its bottom sits
 * half its own height above the view's bottom, then draws the text over it.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.FontHelper

class MWBottomLineTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Turns off the font's extra top and bottom padding.
        includeFontPadding = false
        FontHelper.setXlTypeface(this)
    }

    private var bottomBitmap: Bitmap? = null
    private val bottomRect = Rect()

    var bottomRes = R.drawable.my_biological_clock_wave_unchecked
        set(value) {
            field = value
            setBitmap(BitmapFactory.decodeResource(resources, value))
        }

    /**
     * A property initializer does not run the custom setter, so the default image is decoded here.
     */
    init {
        bottomBitmap = BitmapFactory.decodeResource(resources, bottomRes)
    }

    private fun setBitmap(bitmap: Bitmap) {
        bottomBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        bottomBitmap?.let {
            // For example, view height 100 and bitmap height 20 give top 70 and bottom 90.
            val top = height - it.height - it.height / 2
            val bottom = top + it.height
            bottomRect.set(0, top, width, bottom)
            canvas.drawBitmap(it, null, bottomRect, null)
        }
        // The bitmap is drawn before super.onDraw, so the text paints on top of it.
        super.onDraw(canvas)
    }
}
