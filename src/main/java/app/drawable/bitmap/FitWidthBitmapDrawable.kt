/*
 * Draws each bitmap in the public bitmaps list whole. It scales the bitmap to the bounds width and
 * keeps its aspect ratio, placing it at the canvas origin. The resulting height follows from the
 * ratio, not from the bounds height, so it may be shorter or taller than the bounds.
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
 * 适应宽度位图列表绘制，绘制在画布上的位图自动调整高度以适应画布宽度
 */
class FitWidthBitmapDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bitmaps = arrayListOf<Bitmap>()
    val srcRect = Rect()
    val dstRect = Rect()

    override fun draw(canvas: Canvas) {
        val canvasBounds = bounds
        val canvasWidth = canvasBounds.right - canvasBounds.left
        val canvasBottom = canvasBounds.bottom
        val canvasTop = canvasBounds.top
        for (bitmap in bitmaps) {
            // 根据画布宽度调整位图高度
            val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
            srcRect.set(0, 0, bitmap.width, bitmap.height)
            // Example: a 200x100 bitmap has ratio 2, so on 600-wide bounds dstRect is
            // (0,0,600,300). The toInt truncates any fractional height.
            dstRect.set(0, 0, canvasWidth, (canvasWidth / ratio).toInt())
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
