// Stand-in for simplepeng's StackLayoutManager (not served): lays items out in one row, each
// overlapping the previous one by a third of its width (a stack of avatars).
package me.simple.lm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class StackLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view, 0) // later items go under the earlier ones
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            layoutDecoratedWithMargins(view, left, paddingTop, left + width, paddingTop + getDecoratedMeasuredHeight(view))
            left += width * 2 / 3
        }
    }
}
