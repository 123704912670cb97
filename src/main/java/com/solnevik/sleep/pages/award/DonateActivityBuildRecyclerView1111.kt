/*
 * Scrolls the infinite privilege carousel to a tapped detail item and logs the tap.
 */
package com.solnevik.sleep.pages.award

import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.solnevik.sleep.beans.resp.PrivilegeDataResult
import com.solnevik.sleep.helpers.TrackHelper

internal class DonateActivityBuildRecyclerView1111(
    private val items: MutableList<Any>,
    private val scrollAdapter: InfiniteScrollAdapter<RecyclerView.ViewHolder>,
    private val recyclerView: DiscreteScrollView?,
) : (PrivilegeDataResult.DetailsData) -> Unit {
    override fun invoke(it: PrivilegeDataResult.DetailsData) {
        val position = items.indexOf(it)
        // An item not in the list (index -1) is ignored: no scroll and no event.
        if (position != -1) {
            scrollAdapter.apply {
                // The adapter position nearest real index 0 is offset by the item's index. For
                // example, if that position is 1000 and the index is 3, the target is 1003.
                val targetPosition = getClosestPosition(0) + position
                // If the view is null, the scroll is skipped but the event below is still sent.
                recyclerView?.smoothScrollToPosition(targetPosition)
            }
            // A null name is logged as an empty string.
            TrackHelper.onEvent("Shop.Card.Item.C", it.name ?: "")
        }
    }
}
