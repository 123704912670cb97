package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a list or grid: [verticalSpace] between rows, [horizontalSpace]
 * between columns (or between the items of a horizontal list), and [left]/[right] on each item's
 * sides. [space] and [spacing] set both gaps; the *Div names are the same gaps.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    var verticalSpace = 0
    var horizontalSpace = 0
    var left = 0
    var right = 0

    var verticalDiv: Int
        get() = verticalSpace
        set(value) {
            verticalSpace = value
        }

    var horizontalDiv: Int
        get() = horizontalSpace
        set(value) {
            horizontalSpace = value
        }

    var space: Int
        get() = verticalSpace
        set(value) {
            verticalSpace = value
            horizontalSpace = value
        }

    var spacing: Int
        get() = space
        set(value) {
            space = value
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = left
        outRect.right = right
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                // Rows after the first get the row gap above; columns after the first the column gap.
                if (position >= spanCount) outRect.top = verticalSpace
                if (position % spanCount != 0) outRect.left += horizontalSpace
            }
            is LinearLayoutManager -> {
                if (position > 0) {
                    if (manager.orientation == RecyclerView.HORIZONTAL) {
                        outRect.left += horizontalSpace
                    } else {
                        outRect.top = verticalSpace
                    }
                }
            }
            else -> if (position > 0) outRect.top = verticalSpace
        }
    }
}
