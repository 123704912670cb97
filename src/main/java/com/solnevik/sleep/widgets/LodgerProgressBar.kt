/*
 * Draws a fully rounded horizontal progress bar in three layers. First a background pill fills the
 * view. Then a progress pill is inset vertically by 1.5 dp and horizontally by pbMarginHorizontal.
 * Last, a border bitmap is stretched over the whole view. Setting progress, pbMarginHorizontal or
 * borderBitmap redraws at once, while min, max and the colors take effect only at the next redraw.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.sleep.R
import density.dpToPx
class LodgerProgressBar : View {
    var progress: Long = 0
        set(value) {
            field = value
            invalidate()
        }
    var min: Long = 0
    var max: Long = 100
    var pbMarginHorizontal = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val verticalInset = dpToPx(1.5f)
    var bgColor = Color.parseColor("#FFE9B1")
    var progressColor = Color.parseColor("#F09292")
    var borderBitmap = BitmapFactory.decodeResource(resources, R.drawable.lodger_progress_bg_end)
        set(value) {
            field = value
            invalidate()
        }
    private val drawRect = RectF()
    private val paint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height, so both ends form full semicircles.
        val radius = height / 2f
        paint.color = bgColor
        drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(drawRect, radius, radius, paint)

        // Example: width 300, min 0, max 100, progress 40 gives 120. progress is offset by
        // min. When max equals min, the right edge is infinite.
        var progressRight = width.toFloat() / (max - min) * (progress - min)
        // Keeps the fill at least one radius wide, so progress at or below min still shows a stub.
        // With height 20, progress 0 gives a right edge of 10.
        if (progressRight < radius) progressRight = radius
        // The margin is subtracted on the right too. With a margin of 5 and progressRight 120, the
        // fill spans 5 to 115.
        drawRect.set(
            pbMarginHorizontal,
            verticalInset,
            progressRight - pbMarginHorizontal,
            height - verticalInset
        )
        paint.color = progressColor
        canvas.drawRoundRect(drawRect, radius, radius, paint)

        drawRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // Drawn last, on top of both pills, and scaled to the full view size.
        canvas.drawBitmap(borderBitmap, null, drawRect, null)
    }
}
