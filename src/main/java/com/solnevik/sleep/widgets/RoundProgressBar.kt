/*
 * Draws a horizontal pill-shaped progress bar. It fills a full-size rounded background in bgColor,
 * then draws a rounded bar in progressColor whose width is progressValue's share of maxValue.
 * Colors come from the RoundProgressBar styleable attributes, falling back to the property
 * defaults.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R

class RoundProgressBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    // 进度, 默认0
    var progressValue: Float = 0f
        /**
         * The JVM name is changed so this generated setter does not clash with the explicit
         * setProgressValue(Float) below, and the same holds for the other JvmName setters.
         */
        @JvmName("assignProgressValue")
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Unlike progressValue and maxValue, assigning a color does not call invalidate, so the new
     * color appears only at the next redraw.
     */
    @set:JvmName("assignBgColor")
    var bgColor: Int = Color.parseColor("#FFE9B1")
    @set:JvmName("assignProgressColor")
    var progressColor: Int = Color.parseColor("#F69A9A")
    var maxValue = 100f
        @JvmName("assignMaxValue")
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null, 0)

    // the setters under the call form their callers use
    fun setProgressValue(value: Float) { progressValue = value }
    fun setMaxValue(value: Float) { maxValue = value }
    fun setBgColor(color: Int) { bgColor = color }
    fun setProgressColor(color: Int) { progressColor = color }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * Shared by both shapes in onDraw, so each draw sets the bounds again before using it.
     */
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height makes both ends fully round.
        val corner = height / 2f
        paint.color = bgColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, corner, corner, paint)

        // Example: width 200, progress 30 and max 100 give 60 px.
        var targetWidth = width * progressValue / maxValue
        // 绘制进度小于圆角时，使用显示第一个圆角矩形
        if (targetWidth < corner && targetWidth != 0f) {
            // Example: height 20 gives corner 10, so a 4 px bar is widened to 20 px, a circle at
            // the left end, while zero stays zero.
            targetWidth = 2 * corner
        }
        rect.set(0f, 0f, targetWidth, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(rect, corner, corner, paint)
    }

    /**
     * Runs after the color initializers above it, so the getColor fallbacks read those defaults;
     * placed above them, the fallbacks would be 0.
     */
    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)
        bgColor = typeArray.getColor(
            R.styleable.RoundProgressBar_bg_color,
            bgColor
        )
        progressColor = typeArray.getColor(
            R.styleable.RoundProgressBar_progress_color,
            progressColor
        )
        typeArray.recycle()
    }

}
