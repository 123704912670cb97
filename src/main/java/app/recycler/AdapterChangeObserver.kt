/*
 * Forwards each data change it observes to the adapter, first setting the adapter's stateType to
 * content. This way any data change moves the adapter back to its content state before its own
 * observers hear of it.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

class AdapterChangeObserver(
    val adapter: ItemAdapter<*>
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        adapter.stateType = "TYPE_STATE_CONTENT"
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.stateType = "TYPE_STATE_CONTENT"
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.stateType = "TYPE_STATE_CONTENT"
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.stateType = "TYPE_STATE_CONTENT"
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter.stateType = "TYPE_STATE_CONTENT"
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * Passes the payload along so observers can bind only the changed part.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.stateType = "TYPE_STATE_CONTENT"
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }

}
