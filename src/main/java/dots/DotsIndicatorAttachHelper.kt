/*
 * Adapts a RecyclerView to the Pager a BaseDotsIndicator reads. The indicator asks it for the item
 * count and the current item, moves the list through setCurrentItem, and hears of movement through
 * the scroll listener it adds. The current item is the adapter position of the view snapHelper
 * would snap to.
 */
package dots

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/**
 * Joins a dots indicator to a horizontal list paged by [snapHelper]: one dot per item, the
 * snapped item's dot selected.
 */
class DotsIndicatorAttachHelper(private val snapHelper: PagerSnapHelper) {

    /**
     * Replaces indicator.pager and then calls refreshDots; nothing is cached, so count and
     * currentItem read recyclerView each time.
     */
    fun d(indicator: BaseDotsIndicator, recyclerView: RecyclerView) {
        indicator.pager = object : BaseDotsIndicator.Pager {
            private var scrollListener: RecyclerView.OnScrollListener? = null

            override val isNotEmpty: Boolean get() = count > 0
            override val isEmpty: Boolean get() = count == 0
            // A missing adapter counts as 0 items.
            override val count: Int get() = recyclerView.adapter?.itemCount ?: 0
            // Falls back to item 0 when no view is snapped or the snapped view has no adapter
            // position.
            override val currentItem: Int
                get() = snapHelper.findSnapView(recyclerView.layoutManager)
                    ?.let { recyclerView.getChildAdapterPosition(it) }
                    ?.takeIf { it != RecyclerView.NO_POSITION } ?: 0

            override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
                if (smoothScroll) recyclerView.smoothScrollToPosition(item) else recyclerView.scrollToPosition(item)
            }

            override fun removeOnPageChangeListener() {
                scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                scrollListener = null
            }

            override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
                val listener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Each scroll reports the snapped item with an offset of 0, so the
                        // indicator learns only which item is snapped, not how far the list is
                        // between items.
                        onPageChangeListenerHelper.onPageScrolled(currentItem, 0f)
                    }
                }
                // Kept so removeOnPageChangeListener can take this listener off again.
                scrollListener = listener
                recyclerView.addOnScrollListener(listener)
            }
        }
        indicator.refreshDots()
    }
}
