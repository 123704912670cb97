// Stand-in for DiscreteScrollView (not served): shows a wrapped adapter's items over and over,
// without end, in both directions.
package com.yarolegovich.discretescrollview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollAdapter<T : RecyclerView.ViewHolder>(private val wrapped: RecyclerView.Adapter<T>) :
    RecyclerView.Adapter<T>() {

    init {
        wrapped.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @Suppress("NotifyDataSetChanged")
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
    }

    private fun loops() = wrapped.itemCount > 1

    val realItemCount: Int
        get() = wrapped.itemCount

    override fun getItemCount() = if (loops()) Int.MAX_VALUE else wrapped.itemCount
    override fun getItemViewType(position: Int) = wrapped.getItemViewType(getRealPosition(position))
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T = wrapped.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: T, position: Int) = wrapped.onBindViewHolder(holder, getRealPosition(position))

    /** Index in the wrapped adapter of an adapter [position]. */
    fun getRealPosition(position: Int): Int = if (loops()) Math.floorMod(position, wrapped.itemCount) else position

    /** The adapter position nearest the middle that shows the wrapped item [realPosition]. */
    fun getClosestPosition(realPosition: Int): Int {
        if (!loops()) return realPosition
        val count = wrapped.itemCount
        val middle = Int.MAX_VALUE / 2
        return middle - middle % count + realPosition
    }

    companion object {
        @JvmStatic
        fun <T : RecyclerView.ViewHolder> wrap(adapter: RecyclerView.Adapter<T>) = InfiniteScrollAdapter(adapter)
    }
}
