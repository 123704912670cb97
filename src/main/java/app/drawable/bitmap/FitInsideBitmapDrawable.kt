/*
 * Draws the bitmaps in order. From each one it takes the top-left region, no larger than the
 * bounds, and stretches it over a rect of bounds size at the canvas origin. addBitmaps appends and
 * invalidates, so the next draw includes them. The shared paint applies alpha and color filter to
 * all bitmaps.
 */
package app.drawable.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * 位图列表绘制，从位图左上角截取不超过画布大小的区域铺满画布
 */
class FitInsideBitmapDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bitmaps = arrayListOf<Bitmap>()
    val srcRect = Rect()
    val dstRect = Rect()

    fun addBitmaps(vararg bitmaps: Bitmap) {
        this.bitmaps.addAll(bitmaps)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val canvasWidth = bounds.right - bounds.left
        val canvasHeight = bounds.bottom - bounds.top
        for (bitmap in bitmaps) {
            // Example: a 1000x300 bitmap on 400x500 bounds gives srcRect (0,0,400,300). Width is
            // cut to 400, the full height is kept, and the 300 rows are stretched to 500.
            val srcRight = if (bitmap.width > canvasWidth) canvasWidth else bitmap.width
            val srcBottom = if (bitmap.height > canvasHeight) canvasHeight else bitmap.height
            srcRect.set(0, 0, srcRight, srcBottom)
            dstRect.set(0, 0, canvasWidth, canvasHeight)
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
        }
    }

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
