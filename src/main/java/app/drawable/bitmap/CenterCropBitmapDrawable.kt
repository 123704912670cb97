/*
 * Draws each bitmap in the public bitmaps list, in order, over a rect of bounds size at the canvas
 * origin. Vertically it takes a band of bounds height centred in the bitmap; horizontally it takes
 * the left part up to the bounds width. Callers fill bitmaps directly, and draw reads the list on
 * every pass.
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
 * 中心裁剪位图列表绘制，绘制在画布上的位图将居中裁剪以适应画布大小
 */
class CenterCropBitmapDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bitmaps = arrayListOf<Bitmap>()
    val srcRect = Rect()
    val dstRect = Rect()

    override fun draw(canvas: Canvas) {
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top
        for (bitmap in bitmaps) {
            val srcRight = if (bitmap.width > width) width else bitmap.width
            // Example: a bitmap 900 high on bounds 500 high gives srcTop 200 and srcBottom 700,
            // dropping 200 rows top and bottom. A bitmap 300 high keeps rows 0..300, which are
            // stretched to 500.
            val srcTop = if (bitmap.height > height) (bitmap.height - height) / 2 else 0
            val srcBottom = if (bitmap.height > height) srcTop + height else bitmap.height
            srcRect.set(0, srcTop, srcRight, srcBottom)
            dstRect.set(0, 0, width, height)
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
