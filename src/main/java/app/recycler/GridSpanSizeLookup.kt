/*
 * Gives every position the full row when the adapter's isSpanEnabled flag is set, and one span
 * otherwise.
 */
package app.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpanSizeLookup(
    val adapter: ItemAdapter<*>,
    val layoutManager: RecyclerView.LayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        adapter.getItemViewType(position)
        // The layout manager must be a GridLayoutManager, or the cast throws; with spanCount 3,
        // each position spans 3.
        return if (adapter.isSpanEnabled) (layoutManager as GridLayoutManager).spanCount else 1
    }

}
