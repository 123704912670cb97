/*
 * Draws a ring of 90 thin rounded bars around the view's center. One bar rectangle is placed at
 * the top-center edge. Before each draw the canvas is rotated by 4 degrees per index about the
 * center, so the same rectangle lands at every position. Each styling property calls invalidate
 * when set, so changing it redraws the ring.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import dimen.dp
class ArcClockView : View {

    var lineWidth = 0
        set(value) {
            field = value
            invalidate()
        }
    var lineHeight = 0
        set(value) {
            field = value
            invalidate()
        }
    var lightColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var grayColor = Color.parseColor("#4DFFFFFF")
        set(value) {
            field = value
            invalidate()
        }
    var radius = 1f
        set(value) {
            field = value
            invalidate()
        }
    private val arcRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val segmentCount = 90
    /**
     * Bars whose index is at most this value use lightColor and the rest use grayColor; at -1 none
     * are lit.
     */
    private var litSegments = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // These assignments go through the setters, so each one also calls invalidate.
        radius = dp(1f)
        lineWidth = dp(2f).toInt()
        lineHeight = dp(13f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bar spans lineHeight down from the top edge and is centered horizontally; for
        // example, width 200 and lineWidth 4 give left 98 and right 102.
        arcRect.set(
            width / 2f - lineWidth / 2f,
            0f,
            width / 2f + lineWidth / 2f,
            0f + lineHeight
        )

        val centerX = width / 2f
        val centerY = height / 2f

        // 360 / 90 gives 4 degrees between neighbouring bars.
        val angleStep = 360f / segmentCount
        for (i in 0 until segmentCount) {
            paint.color = if (i <= litSegments) lightColor else grayColor

            // The rotation below is absolute for index i, so save and restore are needed to keep
            // rotations from adding up across iterations.
            canvas.save()

            canvas.rotate(angleStep * i, centerX, centerY)

            canvas.drawRoundRect(arcRect, radius, radius, paint)

            canvas.restore()
        }
    }
}
