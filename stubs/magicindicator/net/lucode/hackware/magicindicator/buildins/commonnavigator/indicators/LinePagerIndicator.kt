// Stand-in for MagicIndicator (not served): a rounded line under the selected title that follows
// the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

open class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 10 * resources.displayMetrics.density
    var roundRadius = 0f
    var yOffset = 0f

    private var colors: List<Int> = listOf(0xFF000000.toInt())
    private var titles: List<Rect> = emptyList()
    private var position = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    override fun onTitlesLaidOut(titles: List<Rect>) {
        this.titles = titles
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        val current = titles.getOrNull(position) ?: return
        val next = titles.getOrNull(position + 1) ?: current
        // Modes other than MODE_EXACTLY span the whole title here; MagicIndicator's
        // MODE_WRAP_CONTENT spans only the title's content.
        fun span(r: Rect): Pair<Float, Float> = when (mode) {
            MODE_EXACTLY -> (r.exactCenterX() - lineWidth / 2) to (r.exactCenterX() + lineWidth / 2)
            else -> r.left.toFloat() to r.right.toFloat()
        }
        val (l1, r1) = span(current)
        val (l2, r2) = span(next)
        line.set(l1 + (l2 - l1) * offset, height - yOffset - lineHeight, r1 + (r2 - r1) * offset, height - yOffset)
        // Uses the current page's colour only; MagicIndicator blends it toward the next page's
        // colour by the scroll offset.
        paint.color = colors.getOrElse(position % colors.size.coerceAtLeast(1)) { colors.firstOrNull() ?: 0 }
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
