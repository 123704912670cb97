/*
 * Decodes a list of bitmap resources and, on each draw, paints every bitmap in load order into one
 * rectangle anchored at the canvas origin, so later frames cover earlier ones. loadFrames replaces
 * the list and requests a redraw. Alpha and color filter changes go through the shared paint used
 * for every bitmap.
 */
package animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BitmapFrameDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmaps = mutableListOf<Bitmap>()
    private val destRect = Rect()

    fun loadFrames(context: Context, vararg ids: Int) {
        // Clearing first means each call shows only the frames passed to it, not those from
        // earlier calls.
        bitmaps.clear()
        ids.forEach {
            val bitmap = BitmapFactory.decodeResource(context.resources, it)
            bitmaps.add(bitmap)
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val w = bounds.right - bounds.left
        val h = bounds.bottom - bounds.top
        bitmaps.forEach {
            // Width always follows the bounds, but height takes the larger value; with bounds 100
            // high and a bitmap 150 high the target is 150 high, extending past the bounds.
            val finalH = if (h > it.height) h else it.height
            destRect.set(0, 0, w, finalH)
            canvas.drawBitmap(it, null, destRect, paint)
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
