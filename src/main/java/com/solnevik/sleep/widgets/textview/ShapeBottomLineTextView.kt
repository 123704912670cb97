/*
 * Fills a rounded rectangle across the full width near the bottom of the view, then draws the text
 * with the font set up by XLTextView. The colour, corner radius and height are public properties.
 * Each setter invalidates the view, so the next onDraw picks up the change.
 */
package com.solnevik.sleep.widgets.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import density.DensityUtils
class ShapeBottomLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : XLTextView(context, attrs) {

    /** Sets [shapeColor], under the call form the feedback row uses. */
    @JvmName("applyShapeColor")
    fun setShapeColor(color: Int) {
        // Assigning the property rather than the field keeps the invalidate in its setter.
        shapeColor = color
    }

    var shapeColor: Int = Color.parseColor("#F0E2FE")
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The radius and height start at 3dp and 4dp, converted to pixels once when the view is built.
     */
    var shapeRadius: Float = DensityUtils.dpToPx(this, 3f)
        set(value) {
            field = value
            invalidate()
        }
    var shapeHeight: Float = DensityUtils.dpToPx(this, 4f)
        set(value) {
            field = value
            invalidate()
        }

    private val shapeRect = RectF()
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        shapePaint.color = shapeColor
        // 在文字下方绘制圆角矩形，底边距视图底部三分之一形状高度
        val top = height - shapeHeight - shapeHeight / 3
        shapeRect.set(
            0f,
            top,
            width.toFloat(),
            top + shapeHeight,
        )
        canvas.drawRoundRect(shapeRect, shapeRadius, shapeRadius, shapePaint)
        // Calling super after the shape puts the text on top of it.
        super.onDraw(canvas)
    }
}
