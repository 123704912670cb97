/*
 * Draws the dot row from six public settings and the last page given to onPageSelected. The scroll
 * callbacks are empty, so the highlight jumps from dot to dot instead of sliding. The assign* JVM
 * names on the property setters leave the set* names free for the explicit methods.
 */
package com.solnevik.sleep.widgets.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A row of [circleCount] dots for a pager: the selected page's dot is drawn at [maxRadius] in
 * [selectedCircleColor], the others at [minRadius] in [normalCircleColor], [circleSpacing] apart.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    @set:JvmName("assignCircleCount") var circleCount = 0
    @set:JvmName("assignMaxRadius") var maxRadius = 0
    @set:JvmName("assignMinRadius") var minRadius = 0
    @set:JvmName("assignCircleSpacing") var circleSpacing = 0
    @set:JvmName("assignNormalCircleColor") var normalCircleColor = 0
    @set:JvmName("assignSelectedCircleColor") var selectedCircleColor = 0

    // the setters under the call form some callers use
    fun setCircleCount(count: Int) { circleCount = count; invalidate() }
    /**
     * Only setCircleCount redraws; these setters leave the new value for the next draw.
     */
    fun setMaxRadius(radius: Int) { maxRadius = radius }
    fun setMinRadius(radius: Int) { minRadius = radius }
    fun setCircleSpacing(spacing: Int) { circleSpacing = spacing }
    fun setNormalCircleColor(color: Int) { normalCircleColor = color }
    fun setSelectedCircleColor(color: Int) { selectedCircleColor = color }

    private var selected = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleCount <= 0) return
        val step = maxRadius * 2 + circleSpacing
        // Every slot is as wide as a large dot, so the row width does not depend on the selection:
        // 4 dots of maxRadius 6 and spacing 10 give 4*12 + 3*10 = 78 px.
        val total = circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing
        // Starting half of (width - total) in centres the row, and adding one radius reaches the
        // first dot's centre.
        var x = (width - total) / 2f + maxRadius
        val y = height / 2f
        for (i in 0 until circleCount) {
            val isSelected = i == selected
            paint.color = if (isSelected) selectedCircleColor else normalCircleColor
            canvas.drawCircle(x, y, (if (isSelected) maxRadius else minRadius).toFloat(), paint)
            x += step
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // The position is stored as given; a value outside 0 until circleCount leaves no dot
        // highlighted.
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
