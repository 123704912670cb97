/*
 * Draws the bitmaps in order, each over the last. Each one is cropped to its bottom part and
 * stretched to fill a rect the size of the bounds. addBitmaps appends and invalidates, so the next
 * draw shows the new bitmaps. The single paint carries the alpha and color filter for all bitmaps.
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
 * 位图列表绘制, 按画布大小截取位图底部区域铺满画布
 */
class BitmapListDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bitmaps = arrayListOf<Bitmap>()
    val srcRect = Rect()
    val dstRect = Rect()

    fun addBitmaps(vararg bitmaps: Bitmap) {
        this.bitmaps.addAll(bitmaps)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val canvasBounds = bounds
        val canvasWidth = canvasBounds.width()
        val canvasHeight = canvasBounds.height()
        // The destination starts at the canvas origin rather than at bounds.left/top, and it is
        // reused for every bitmap.
        dstRect.set(0, 0, canvasWidth, canvasHeight)
        for (bitmap in bitmaps) {
            // Example: a 300x800 bitmap on 400x500 bounds gives deltaHeight 300 and srcRect
            // (0,300,300,800), which is the bottom 500 rows and the full width, scaled up to
            // 400x500. A bitmap shorter than the bounds keeps srcTop 0 and is stretched
            // vertically.
            val deltaHeight = bitmap.height - canvasHeight
            val srcTop = if (deltaHeight < 0) 0 else deltaHeight
            val srcRight = if (bitmap.width > canvasWidth) canvasWidth else bitmap.width
            srcRect.set(0, srcTop, srcRight, bitmap.height)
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
