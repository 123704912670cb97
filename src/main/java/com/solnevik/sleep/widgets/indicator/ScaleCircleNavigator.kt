package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A row of dots, one a page, centred in the view: the current page's dot is drawn at maxRadius in
 * selectedCircleColor, the others at minRadius in normalCircleColor. The properties can also be set
 * through the setX functions some callers use.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selected = 0

    @set:JvmName("assignCircleCount")
    var circleCount = 0
        set(value) { field = value; invalidate() }

    @set:JvmName("assignMaxRadius")
    var maxRadius = 8
        set(value) { field = value; invalidate() }

    @set:JvmName("assignMinRadius")
    var minRadius = 6
        set(value) { field = value; invalidate() }

    @set:JvmName("assignCircleSpacing")
    var circleSpacing = 16
        set(value) { field = value; invalidate() }

    @set:JvmName("assignNormalCircleColor")
    var normalCircleColor = Color.LTGRAY
        set(value) { field = value; invalidate() }

    @set:JvmName("assignSelectedCircleColor")
    var selectedCircleColor = Color.GRAY
        set(value) { field = value; invalidate() }

    fun setCircleCount(count: Int) { circleCount = count }
    fun setMaxRadius(radius: Int) { maxRadius = radius }
    fun setMinRadius(radius: Int) { minRadius = radius }
    fun setCircleSpacing(spacing: Int) { circleSpacing = spacing }
    fun setNormalCircleColor(color: Int) { normalCircleColor = color }
    fun setSelectedCircleColor(color: Int) { selectedCircleColor = color }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleCount <= 0) return
        val step = maxRadius * 2 + circleSpacing
        val total = step * circleCount - circleSpacing
        var cx = (width - total) / 2f + maxRadius
        val cy = height / 2f
        for (i in 0 until circleCount) {
            val isSelected = i == selected
            paint.color = if (isSelected) selectedCircleColor else normalCircleColor
            canvas.drawCircle(cx, cy, (if (isSelected) maxRadius else minRadius).toFloat(), paint)
            cx += step
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
