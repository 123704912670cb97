// Stand-in for PageIndicatorView (romandanylyk, not served): a row of dots, one a page, the
// selected one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Radius, gap and colours are fixed here; PageIndicatorView reads them, and the count, from
     * its piv_* layout attributes.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var selection = 0
        set(value) {
            field = value
            invalidate()
        }

    private var count = 0

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * radius * 2 + (count - 1).coerceAtLeast(0) * gap).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((radius * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val start = (width - (count * radius * 2 + (count - 1).coerceAtLeast(0) * gap)) / 2
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.parseColor("#6F594C") else Color.parseColor("#D9D2CC")
            canvas.drawCircle(start + radius + i * (radius * 2 + gap), height / 2f, radius, paint)
        }
    }
}
