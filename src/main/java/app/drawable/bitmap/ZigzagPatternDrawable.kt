/*
 * Paints the background color over the canvas, then stamps the tile bitmap at a fixed sequence of
 * 19 points from getZigzagPoints. tile is decoded from app resources when the drawable is created.
 * setBackgroundColor invalidates so the new color shows. Errors during stamping are swallowed,
 * which leaves only the background.
 */
package app.drawable.bitmap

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
 * 锯齿背景绘制
 */
class ZigzagPatternDrawable : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundColor = Color.WHITE

    var tile = BitmapFactory.decodeResource(App.get().resources, R.drawable.alarm_list_item_top_pattern)

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        invalidateSelf()
    }

    /**
     * 获取锯齿绘制点
     */
    fun getZigzagPoints(): List<PointF> {
        val points = arrayListOf<PointF>()
        val bounds = bounds
        val canvasWidth = bounds.width()
        val canvasCenter = canvasWidth / 2f
        val canvasHeight = bounds.height()
        val imageHeight = tile.height
        // 位图高度与画布高度按整数相除
        val spacing = tile.height / canvasHeight / 2f + imageHeight
        // Example with width 600 and spacing 40: centre 300, wr 100, hr 150, w 520, w2 500.
        val wr = canvasCenter / 3
        val hr = canvasCenter / 2
        val w = canvasWidth - spacing * 2
        val w2 = w - spacing / 2
        // 各点的横坐标, 纵坐标依次相隔 spacing
        val pointXs = floatArrayOf(
            canvasCenter, wr, w, canvasCenter, hr, w2,
            canvasCenter, wr, w, canvasCenter, hr, w2,
            canvasCenter, wr, w, canvasCenter, hr, canvasCenter, w2
        )
        // y starts at 0 and grows by spacing for each point, so the 19 points span 18 spacings;
        // with spacing 40 that is 0 to 720.
        var puffyY = 0f
        for (x in pointXs) {
            points.add(PointF(x, puffyY))
            puffyY += spacing
        }
        return points
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        try {
            // getZigzagPoints runs inside the try, so its failures also fall back to the plain
            // background.
            for (point in getZigzagPoints()) {
                canvas.drawBitmap(tile, point.x, point.y, paint)
            }
        } catch (t: Throwable) {
            // 绘制失败时只保留背景色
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
