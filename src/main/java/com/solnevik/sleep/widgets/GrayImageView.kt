/*
 * Draws an image view either in full color or desaturated to gray. Setting gray invalidates the
 * view. Each draw then sets a color matrix to saturation 0 or 1, draws the whole view into an
 * offscreen layer painted through that filter, and restores the canvas.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GrayImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Sets [gray], under the call form the list rows use. */
    @JvmName("applyGray")
    fun setGray(gray: Boolean) {
        this.gray = gray
    }

    var gray: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val colorMatrix = ColorMatrix()
    private val paint = Paint()
    override fun draw(canvas: Canvas) {
        if (gray) {
            //饱和度: 0 为灰色, 1 为原色
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // The layer's paint, color filter included, is applied when restore composites the layer
        // back, so the filter covers everything super.draw paints.
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }
}
