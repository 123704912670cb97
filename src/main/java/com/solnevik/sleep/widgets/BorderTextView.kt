/*
 * Draws text with an outline by keeping a second TextView whose paint strokes instead of fills.
 * onMeasure copies this view's text, typeface, size, gravity and layout params into that inner
 * view, along with the border color. onLayout gives the inner view the same bounds, and onDraw
 * paints it before the normal text so the fill sits on top of the stroke. The overrides are final,
 * so subclasses cannot change that order.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.sleep.R

/**
 * 带边框的TextView
 */
open class BorderTextView : AppCompatTextView {

    var borderTextView: AppCompatTextView
    var borderColor: Int = Color.WHITE
    var borderWidth: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        borderTextView = AppCompatTextView(context)
        if (attrs != null) {
            // Index 0 is read as the border color, defaulting to red, and index 1 as the stroke
            // width, defaulting to 1 px. Without attributes, the color stays white and the width
            // stays 0.
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView)
            borderColor = typeArray.getColor(0, Color.RED)
            borderWidth = typeArray.getDimension(1, 1f)
            typeArray.recycle()
        }
        // Drawing the inner label with a stroke style is what produces the outline.
        with(borderTextView.paint) {
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
        }
    }

    final override fun onDraw(canvas: Canvas) {
        borderTextView.draw(canvas)
        super.onDraw(canvas)
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderTextView.layout(left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inner label is refreshed on every measure, so text or style changes appear in the
        // outline after the next layout pass.
        val label: AppCompatTextView = borderTextView
        label.layoutParams = layoutParams
        label.typeface = typeface
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        label.setTextColor(borderColor)
        label.gravity = gravity
        label.text = text
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring with the same specs gives the inner label the same size as this view.
        borderTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

}
