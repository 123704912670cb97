package androidx.lifecycle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * List and layout helpers the code calls: a divider between list items,
 * margins, a Boolean? with a default, a float comparison.
 */
object LayoutHelpers {

    /**
     * Adds a divider of [size] px in [color] between the items of [recyclerView] (after the last
     * one too when [includeLast]). [mask] is the defaults mask the call sites pass.
     */
    @JvmStatic
    @JvmOverloads
    fun addDivider(recyclerView: RecyclerView, color: Int, size: Int, includeLast: Boolean = false, mask: Int = 0) {
        recyclerView.addItemDecoration(DividerDecoration(color, size, includeLast))
    }

    /**
     * Sets [view]'s left, top and right margins; the ones whose bit is set in [mask] (1 left,
     * 2 top, 4 right) keep their value.
     */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, mask: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (mask and 1 == 0) params.leftMargin = left
        if (mask and 2 == 0) params.topMargin = top
        if (mask and 4 == 0) params.rightMargin = right
        view.layoutParams = params
    }

    @JvmStatic
    fun orDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

    @JvmStatic
    fun compare(first: Float, second: Float): Int = first.compareTo(second)
}

fun RecyclerView.addLinearDivider(color: Int, size: Int, includeLast: Boolean = false) =
    LayoutHelpers.addDivider(this, color, size, includeLast)

fun RecyclerView.addSpacings(color: Int, size: Int, includeLast: Boolean = false) =
    LayoutHelpers.addDivider(this, color, size, includeLast)

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun Boolean?.orDefault(default: Boolean): Boolean = LayoutHelpers.orDefault(this, default)

/**
 * A line of [size] px in [color] after each item of a list, along its orientation.
 */
class DividerDecoration(color: Int, private val size: Int, private val includeLast: Boolean) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (includeLast || position < count - 1)
    }

    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        if (isVertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (isVertical(parent)) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
