/*
 * Draws a rounded horizontal bar split into maxCount equal segments, with a tomato icon centered
 * on each segment's right edge. An outline covers the finished segments and a filled highlight
 * marks the current focus. The four public counts feed onDraw, but only progress and progressCount
 * trigger a redraw when set, so maxProgress and maxCount should be set before them. Whether the
 * outline and fill include a partial segment depends on TomatoConfig.getCurrentState() being 1,
 * and the fill position comes from TomatoConfig.getFocusIndex().
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.TomatoConfig
import dimen.dp
class TomatoProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundColor = Color.WHITE
    private val cornerRadius = dp(8f)
    private val strokeWidth = dp(1f)
    private val progressColor = Color.parseColor("#6C5A4F")
    private val innerInset = dp(1.5f)
    private val highlightColor = Color.parseColor("#FDA5A3")
    private val barHeight = dp(16f)
    /**
     * Setting this redraws at once; onDraw divides it by maxProgress to size the partly filled
     * segment.
     */
    var progress = 0; set(value) {
        field = value
        invalidate()
    }
    var maxProgress = 0
    var progressCount = 0; set(value) {
        field = value
        invalidate()
    }
    var maxCount = 0

    /** The four values under the setter names the tomato page calls. */
    @JvmName("progressOf")
    fun setProgress(value: Int) {
        progress = value
    }

    @JvmName("maxProgressOf")
    fun setMaxProgress(value: Int) {
        maxProgress = value
    }

    @JvmName("progressCountOf")
    fun setProgressCount(value: Int) {
        progressCount = value
    }

    @JvmName("maxCountOf")
    fun setMaxCount(value: Int) {
        maxCount = value
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val bitmapWidth = dp(35f) // 图标显示宽度
    private val bitmapHeight = dp(38f) // 图标显示高度
    /**
     * Decoded once on first draw and drawn at every segment boundary, then covered by lightBitmap
     * for the first progressCount boundaries.
     */
    private val grayBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_tomato_finish
        )
    }
    private val lightBitmap by lazy {
        BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_tomato_single
        )
    }
    private val bitmapRectF by lazy { RectF() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bar ends half an icon short of the view's right edge so the last icon fits; e.g.
        // width 300 and icon 35 leave 282.5, which gives 70.625 per segment for a maxCount of 4.
        val smallWidth = (width - bitmapWidth / 2) / maxCount
        // Centers the bar vertically, so the icons, drawn from y 0, stick out above it.
        val top = (height - barHeight) / 2
        rect.set(0f, top, width - bitmapWidth / 2, height - top)

        //画底色
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        //画过去完成
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        // While state is 1 the outline spans one segment beyond progressCount, e.g. progressCount
        // 2 gives a right edge of 3 × smallWidth.
        rect.set(
            strokeWidth,
            top + strokeWidth,
            (progressCount + if (TomatoConfig.getCurrentState() == 1) 1 else 0) * smallWidth,
            height - top - strokeWidth
        )

        paint.color = progressColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        //画专注
        paint.style = Paint.Style.FILL
        val padding = innerInset
        var itemViewWidth =
            if (TomatoConfig.getCurrentState() == 1) {
                // State 1 fills whole segments up to the focus index plus the fraction
                // progress/maxProgress of the next one; e.g. smallWidth 70, progress 30 of 60 and
                // focus index 1 give 35 + 70 = 105.
                smallWidth * progress / maxProgress + TomatoConfig.getFocusIndex() * smallWidth
            } else {
                smallWidth * (TomatoConfig.getFocusIndex() + 1)
            }
        // Kept at least as wide as the bar is tall so both rounded ends fit, and no wider than the
        // bar itself.
        if (itemViewWidth < barHeight) itemViewWidth = barHeight
        if (itemViewWidth > width - bitmapWidth / 2) itemViewWidth = width - bitmapWidth / 2
        rect.set(padding, top + padding, itemViewWidth, height - top - padding)
        paint.color = highlightColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        //画图标
        for (i in 1..maxCount) {
            val left = i * smallWidth - bitmapWidth / 2
            bitmapRectF.set(left, 0f, left + bitmapWidth, 0f + bitmapHeight)
            canvas.drawBitmap(grayBitmap, null, bitmapRectF, paint)
        }

        //画图标
        for (i in 1..progressCount) {
            val left = i * smallWidth - bitmapWidth / 2
            bitmapRectF.set(left, 0f, left + bitmapWidth, 0f + bitmapHeight)
            canvas.drawBitmap(lightBitmap, null, bitmapRectF, paint)
        }
    }

}
