/*
 * Works like BottomLineTextView but on top of XLTextView's font. It draws the bitmap decoded from
 * bottomRes across the full width near the bottom, then the text over it, and redraws whenever
 * bottomRes is set.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import com.solnevik.sleep.R

class XLBottomLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : XLTextView(context, attrs) {

    var bottomRes: Int = R.mipmap.ic_bottom_line_choice
        set(value) {
            field = value
            // Goes through setBitmap so the new image is both stored and redrawn. If decoding
            // fails, null is stored and no line is drawn.
            setBitmap(BitmapFactory.decodeResource(resources, value))
        }

    private var bitmap: Bitmap? = BitmapFactory.decodeResource(resources, bottomRes)

    private val bitmapRect = Rect()

    init {
        includeFontPadding = false
    }

    /**
     * 设置底部线条图片
     */
    private fun setBitmap(value: Bitmap?) {
        bitmap = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            // 在文字下方绘制底部线条图片，底边距视图底部半个图片高度
            val top = height - it.height - it.height / 2
            val bottom = top + it.height
            bitmapRect.set(
                0,
                top,
                width,
                bottom,
            )

            canvas.drawBitmap(it, null, bitmapRect, null)
        }
        // Calling super afterwards draws the text over the line.
        super.onDraw(canvas)
    }
}
