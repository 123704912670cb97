// Stand-in for simplepeng's layout managers (not served): list and grid layouts whose height stops
// at a number of rows, past which they scroll.
package me.simple.layoutmanager

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private fun RecyclerView.LayoutManager.capRows(bounds: Rect, maxLine: Int): Rect {
    val first = getChildAt(0) ?: return bounds
    val maxHeight = getDecoratedMeasuredHeight(first).toLong() * maxLine
    return if (bounds.height() > maxHeight) Rect(bounds.left, bounds.top, bounds.right, bounds.top + maxHeight.toInt())
    else bounds
}

open class MaxLineGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int = 3,
    private val maxLine: Int = 2
) : GridLayoutManager(context, spanCount) {

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) =
        super.setMeasuredDimension(capRows(childrenBounds, maxLine), wSpec, hSpec)
}

open class MaxLineLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    private val maxLine: Int = 5
) : LinearLayoutManager(context) {

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) =
        super.setMeasuredDimension(capRows(childrenBounds, maxLine), wSpec, hSpec)
}
