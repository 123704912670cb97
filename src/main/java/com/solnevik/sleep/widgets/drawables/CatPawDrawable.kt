/*
 * Fills its bounds with backgroundColor, then stamps pawBitmap at 25 points along a zigzag that
 * runs down from the top. Setting either property calls invalidateSelf, so the next draw uses the
 * new value. Each draw rebuilds the points from the current bounds. Alpha and the color filter are
 * held in the one paint used for every paw.
 */
package com.solnevik.sleep.widgets.drawables

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.solnevik.sleep.App
import com.solnevik.sleep.R

/**
 * <pre>
 *     desc: 蓝色猫爪
 * </pre>
 */
class CatPawDrawable : Drawable() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var backgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidateSelf()
        }

    /**
     * Decoded as soon as the drawable is constructed. Its height sets the vertical step between
     * paws.
     */
    var pawBitmap: Bitmap = BitmapFactory.decodeResource(
        App.context.resources,
        R.drawable.ic_blue_cat_hand
    )
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // drawColor uses no paint, so alpha and the color filter change only the paws, not the
        // background.
        canvas.drawColor(backgroundColor)

        // The points are rebuilt on every draw, so a change of bounds takes effect without extra
        // handling.
        val points = buildPoints()

        points.forEach { point ->
            canvas.drawBitmap(
                pawBitmap,
                point.x,
                point.y,
                mPaint
            )
        }
    }

    private fun buildPoints(): List<PointF> {
        val points = mutableListOf<PointF>()
        val width = bounds.width()
        val height = bounds.height()
        // pawBitmap.height / height is integer division. It adds 0 whenever the bitmap is shorter
        // than the bounds; for example, a 60px bitmap in 800px bounds gives a gap of 60.
        // Zero-height bounds also add 0.
        val gap = pawBitmap.height + if (height != 0) pawBitmap.height / height / 2f else 0f
        // These X positions scale with the width. For 900px bounds, startX is 450, leftX is 150
        // and centerLeftX is 225.
        val startX = width / 2f
        val startY = 0f
        val leftX = startX / 3f
        val centerLeftX = startX / 2f
        // These X positions are measured back from the right edge by gap. With 900px bounds and a
        // gap of 60, endX is 780 and centerRightX is 750.
        val endX = (width - gap * 2)
        val centerRightX = endX - gap / 2f

        // Each row is gap lower than the last, so 25 rows cover 24 gaps. With a gap of 60 the last
        // paw starts at y 1440, and rows below the bounds are still drawn. Across rows, X cycles
        // through centre, left, right, centre, centre-left and centre-right. In the final group,
        // row 23 is centre and row 24 is centre-right.
        points.add(PointF(startX, startY))
        points.add(PointF(leftX, startY + gap))
        points.add(PointF(endX, startY + gap * 2))
        points.add(PointF(startX, startY + gap * 3))
        points.add(PointF(centerLeftX, startY + gap * 4))
        points.add(PointF(centerRightX, startY + gap * 5))
        points.add(PointF(startX, startY + gap * 6))
        points.add(PointF(leftX, startY + gap * 7))
        points.add(PointF(endX, startY + gap * 8))
        points.add(PointF(startX, startY + gap * 9))
        points.add(PointF(centerLeftX, startY + gap * 10))
        points.add(PointF(centerRightX, startY + gap * 11))
        points.add(PointF(startX, startY + gap * 12))
        points.add(PointF(leftX, startY + gap * 13))
        points.add(PointF(endX, startY + gap * 14))
        points.add(PointF(startX, startY + gap * 15))
        points.add(PointF(centerLeftX, startY + gap * 16))
        points.add(PointF(centerRightX, startY + gap * 17))
        points.add(PointF(startX, startY + gap * 18))
        points.add(PointF(leftX, startY + gap * 19))
        points.add(PointF(endX, startY + gap * 20))
        points.add(PointF(startX, startY + gap * 21))
        points.add(PointF(centerLeftX, startY + gap * 22))
        points.add(PointF(startX, startY + gap * 23))
        points.add(PointF(centerRightX, startY + gap * 24))

        return points
    }

    /**
     * Like setColorFilter, this changes only mPaint, which draws the paws.
     */
    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    /**
     * Always reports translucent, because backgroundColor can carry alpha.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
