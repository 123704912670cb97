/*
 * Draws a fixed stroked circle at the centre plus expanding rings that fade out and restart. The
 * animation is driven by onDraw itself, which changes each ring and then schedules the next frame,
 * so speed depends on the number of frames, not on elapsed time. onSizeChanged rebuilds the rings
 * from the new width, adding one at once and a second one 2.5 seconds later.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import density.DensityUtils

public class RippleView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var color: Int = Color.WHITE

    private var strokeWidth = DensityUtils.dpToPx(this, 1f)

    /**
     * The delay in milliseconds between frames, about 30 ms.
     */
    private val duration = 3 * 10L

    constructor(context: Context) : this(context, null)

    private val ripples = ArrayList<Ripple>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width / 2f
        val h = height / 2f

        // Example: width 280 gives w 140, and 140 / 3.5 is 40, so the fixed circle has radius 100.
        val r = w - width / 2 / 3.5f
        // Setting the colour also restores its full alpha, so the centre circle stays opaque even
        // though the ring loop below lowers paint.alpha.
        paint.color = color
        paint.strokeWidth = strokeWidth
        canvas.drawCircle(w, h, r, paint)

        ripples.forEach { ripple ->
            ripple.alpha--
            // Held at 0 once faded out, until the ring restarts.
            paint.alpha = ripple.alpha.coerceAtLeast(0)
            val w1 = strokeWidth / 7
            ripple.radius = ripple.radius + w1
            // Each frame grows the radius by strokeWidth / 7 and lowers alpha by 1. Once the
            // radius passes half the width minus the stroke, the ring returns to its start radius
            // (width 280 gives 140 − 35 = 105) at alpha 100.
            if (ripple.radius > width / 2 - strokeWidth) {
                ripple.radius = width / 2f - width / 2 / 4
                ripple.alpha = 100
            }
            canvas.drawCircle(w, h, ripple.radius, paint)
        }

        // Schedules the next frame, so the view keeps redrawing for as long as it is drawn.
        postInvalidateDelayed(duration)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ripples.clear()
        val radius = width / 2f - width / 2 / 4
        ripples.add(Ripple(radius))
        // the second ripple starts later so the two rings are staggered
        postDelayed({
            ripples.add(Ripple(radius))
        }, 2500L)
    }

    inner class Ripple(var radius: Float) {
        /**
         * The alpha runs on the 0 to 255 paint scale, so a ring starts at about 40% opacity.
         */
        var alpha: Int = 100
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
