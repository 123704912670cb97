/*
 * Draws a page indicator: the background bitmap stretched over the whole view, then the highlight
 * bitmap over one equal-width cell chosen by position. The view measures itself as one highlight
 * bitmap per page, so changing total triggers a relayout, while changing current only triggers a
 * redraw.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R

class WhiteNoiseIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val highlightBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_white_noise_item_highlight)
    private val backgroundBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_white_noise_item)
    var total: Int = 0
        set(value) {
            field = value
            requestLayout()
        }
    /** The selected page under the name the recommend page sets. */
    var current: Int
        get() = position
        set(value) {
            position = value
            // The highlight moves only on a redraw.
            invalidate()
        }

    /**
     * Assigning position directly does not invalidate, so the highlight stays where it was until
     * something else redraws the view.
     */
    var position: Int = 0

    private val bounds = Rect()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The early return also avoids the division by zero on the cell-width line below.
        if (total == 0) {
            return
        }
        bounds.set(0, 0, width, height)
        canvas.drawBitmap(backgroundBitmap, null, bounds, null)
        // Cell width is truncated before the multiply; for example, width 300 with total 4 gives
        // cells of 75, and position 2 starts at 150.
        val i = width / total * position
        bounds.set(i, 0, i + width / total, height)
        canvas.drawBitmap(highlightBitmap, null, bounds, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, so the parent's constraints never change this size.
        setMeasuredDimension(highlightBitmap.width * total, highlightBitmap.height)
    }
}
