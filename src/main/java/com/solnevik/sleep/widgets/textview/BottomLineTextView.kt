/*
 * Draws a bitmap stretched across the full width of the view just above its bottom edge, then
 * draws the normal text over it. The bitmap is decoded from bottomRes when the view is built. It
 * is decoded again each time bottomRes is set, and every set triggers a redraw.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R

class BottomLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var bottomRes: Int = R.mipmap.ic_bottom_line_choice
        set(value) {
            field = value
            // Goes through setBitmap so the new image is both stored and redrawn. If decoding
            // fails, null is stored and onDraw then draws no line.
            setBitmap(BitmapFactory.decodeResource(resources, value))
        }

    /**
     * Declared after bottomRes, so it decodes the default resource. A null result simply means no
     * line is drawn.
     */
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

            // A null source rect draws the whole bitmap, scaled to fill bitmapRect.
            canvas.drawBitmap(it, null, bitmapRect, null)
        }
        // Calling super after the bitmap puts the text on top of the line.
        super.onDraw(canvas)
    }
}
