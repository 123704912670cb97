package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line under each item of a vertical list, [paintWidth] px high in [paint]'s colour, inset
 * [startPadding] and [endPadding] px from the sides; the last item gets one only when
 * [showLastDivider] is set.
 */
class ivBindingItemDecoration : RecyclerView.ItemDecoration() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var paintWidth = 1
    var startPadding = 0f
    var endPadding = 0f
    var showLastDivider = true

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(parent, view)) paintWidth else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + startPadding
        val right = parent.width - parent.paddingRight - endPadding
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + paintWidth, paint)
        }
    }
}
