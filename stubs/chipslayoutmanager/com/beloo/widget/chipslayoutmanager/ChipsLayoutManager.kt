// Stand-in for ChipsLayoutManager (beloo, not served): lays items out left to right, wrapping to
// a new row when one is full (chips).
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor(private val scrollingEnabled: Boolean) : RecyclerView.LayoutManager() {

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop - scrollOffset
        var rowHeight = 0
        // Every item is fetched and laid out on each layout pass, including rows that are off
        // screen, and scrolling only shifts the views already placed. The library instead lays out
        // and recycles just the rows in view.
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        contentHeight = y + rowHeight + scrollOffset - paddingTop
    }

    override fun canScrollVertically() = scrollingEnabled

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = (contentHeight - (height - paddingTop - paddingBottom)).coerceAtLeast(0)
        val consumed = (scrollOffset + dy).coerceIn(0, max) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }

    class Builder internal constructor() {
        private var scrollingEnabled = true

        fun setScrollingEnabled(enabled: Boolean) = apply { scrollingEnabled = enabled }

        /** Leaves item changes unanimated (the layout has no item animations of its own). */
        fun disableDefaultItemAnimator() = this

        /** Rows start from the left (the only order this layout has). */
        fun b() = this

        fun build() = ChipsLayoutManager(scrollingEnabled)
    }

    companion object {
        @JvmStatic
        fun newBuilder(@Suppress("UNUSED_PARAMETER") context: Context) = Builder()
    }
}
