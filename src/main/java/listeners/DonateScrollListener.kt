package listeners

import androidx.recyclerview.widget.RecyclerView
import com.rd.PageIndicatorView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

/** Moves the donate page's privilege indicator to the real position of the card that became current. */
class DonateScrollListener(
    private val scroller: DiscreteScrollView?,
    private val adapter: InfiniteScrollAdapter<*>,
    private val indicator: PageIndicatorView?
) : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        if (scroller == null) return
        indicator?.selection = adapter.getRealPosition(adapterPosition)
    }
}
