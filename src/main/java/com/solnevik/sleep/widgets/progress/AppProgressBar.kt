/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-length track in bgColor, and
 * over it a fill in progressColor whose right edge is set by progress relative to max. Both are
 * indicatorHeight thick, centred vertically, and inset from each side by half the view's height.
 * The setters for progress, indicatorHeight and the two colours call invalidate, so the next
 * onDraw uses the new value.
 */
package com.solnevik.sleep.widgets.progress

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.solnevik.sleep.R

import density.DensityUtils
/**
 * @Description:    进度条
 */
class AppProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var indicatorRes: Int = -1
        set(value) {
            BitmapFactory.decodeResource(resources, value)
        }
    /**
     * Thickness of both the track and the fill, in pixels converted from 6dp.
     */
    var indicatorHeight: Float = DensityUtils.dpToPx(this, 6F)
        set(value) {
            field = value
            invalidate()
        }

    private val bounds: RectF = RectF()

    /**
     * Divisor for progress in onDraw; setting it does not invalidate, so a new max shows only at
     * the next redraw.
     */
    var max: Int = 100

    var progressColor: Int = Color.parseColor("#EFBFBE")
        set(value) {
            field = value
            invalidate()
        }
    var bgColor: Int = Color.parseColor("#FCEBB8")
        set(value) {
            field = value
            invalidate()
        }

    /** The colours and the maximum under the setter names the audition dialog calls. */
    @JvmName("bgColorOf")
    fun setBgColor(color: Int) {
        bgColor = color
    }

    @JvmName("progressColorOf")
    fun setProgressColor(color: Int) {
        progressColor = color
    }

    @JvmName("maxOf")
    fun setMax(value: Int) {
        max = value
    }

    init {
        indicatorRes = R.drawable.indicate_icon_appbar
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height is the horizontal inset on both ends, so a taller view draws a shorter
        // track.
        val startLeft = height / 2f
        val startTop: Float = height / 2f - indicatorHeight / 2f
        val endBottom: Float = startTop + indicatorHeight
        val endRight: Float = width - height / 2f

        paint.color = bgColor
        bounds.set(startLeft, startTop, endRight, endBottom)
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, paint)

        // Example: width 300, height 20, progress 50, max 100 gives a right edge of 10 + (290 - 10) *
        // 50 / 100 = 150.
        var width = startLeft + (endRight - startLeft) * progress / max
        // Only the lower side is clamped: a negative progress keeps the fill at zero length
        // instead of drawing it leftwards past the track start.
        if (width < startLeft) {
            width = startLeft
        }

        bounds.set(startLeft, startTop, width, endBottom)
        paint.color = progressColor

        canvas.drawRoundRect(bounds, height / 2f, height / 2f, paint)
    }
}
