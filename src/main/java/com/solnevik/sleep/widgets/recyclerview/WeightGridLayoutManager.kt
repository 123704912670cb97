/*
 * Lays out items in a fixed three-column grid, where each column's width is a third of the
 * RecyclerView's width multiplied by that column's entry in weightArr. onLayoutChildren scraps
 * every attached view, then measures and places all items in one pass, row by row. Auto-measure is
 * on, so the RecyclerView can size itself from that layout.
 */
package com.solnevik.sleep.widgets.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * weightArr needs an entry for each of the three columns; only indices 0 to 2 are read.
 */
class WeightGridLayoutManager(private val weightArr: List<Float>) : RecyclerView.LayoutManager() {

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        detachAndScrapAttachedViews(recycler)
        // Example: width 300 with weights 0.5, 2 and 0.5 gives itemWidth 100 and columns 50, 200
        // and 50 wide; the integer division drops any remainder.
        val itemWidth = width / spanCount
        var left = 0
        var top = 0
        for (i in 0 until state.itemCount) {
            val currentSpanIndex = i % spanCount
            val weight = weightArr[currentSpanIndex]
            val currentItemWidth = itemWidth * weight
            val view = recycler.getViewForPosition(i)
            addView(view)

            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Height follows the item's own layout params within the parent's height and padding,
            // while the width below is forced exactly to the column width.
            val heightSpec = getChildMeasureSpec(height, heightMode, paddingTop + paddingBottom,layoutParams.height,canScrollVertically())
            view.measure(
                View.MeasureSpec.makeMeasureSpec(currentItemWidth.toInt(), View.MeasureSpec.EXACTLY), heightSpec
            )
            if (currentSpanIndex == 0) {
                left = 0
            }
            layoutDecorated(view, left, top, (left + currentItemWidth).toInt(), top + getDecoratedMeasuredHeight(view))
            left = (left + currentItemWidth).toInt()
            if (currentSpanIndex == spanCount - 1) {
                // The next row starts below the third column's item; the heights of the row's
                // other two items are not used for this step.
                top += getDecoratedMeasuredHeight(view)
            }
        }
    }

    private val spanCount = 3
}
