/*
 * Draws a rounded background bar with a centered progress bar on top. The progress bar widens
 * symmetrically from 2 × minWidth to the full width as progress goes from 0 to 100. The properties
 * have no setters, so after changing progress or a color the caller must invalidate the view to
 * see the change.
 */
package com.solnevik.sleep.widgets

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import utils.dpFloat

/**
 * 呼吸动画
 */
class BreatheView : View {

    /**
     * Describes one step by its index, the total step count and a label; this is the type that
     * onStepCallback receives.
     */
    class BreatheStep(val index: Int, val total: Int, val label: String)

    var bgColor = Color.WHITE
    var progressColor = Color.parseColor("#FFE9B1")
    var bgRadius = dpFloat(8f)
    private val rectF = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var minWidth = dpFloat(42f)
    var progress = DEFAULT_VALUE
    val animatorSet = AnimatorSet()
    var onStepCallback: ((BreatheStep) -> Unit)? = null


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectF.set(0f, 0f, width.toFloat(), height.toFloat(),)
        paint.color = bgColor
        canvas.drawRoundRect(rectF, bgRadius, bgRadius, paint)

        // Extra half-width per progress unit. With width 300 and minWidth 50, each unit adds 1, so
        // progress 50 spans 50..250 and progress 100 spans 0..300.
        val margin = ((width / 2f) - minWidth) / 100 * progress
        rectF.set(
            (width / 2f) - minWidth - margin,
            0f,
            (width / 2f) + minWidth + margin,
            height.toFloat(),
        )
        paint.color = progressColor
        canvas.drawRoundRect(rectF, bgRadius, bgRadius, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
