// Stand-in for simplepeng's ui library (not served): a vertical wheel that snaps an item to its
// centre and reports the index of the centred item; it can loop its items.
package me.simple.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class WheelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @set:JvmName("assignOnItemSelectedListener")
    var onItemSelectedListener: ((Int) -> Unit)? = null

    private val snapHelper = LinearSnapHelper()
    private var dataSize = 0

    init {
        layoutManager = LinearLayoutManager(context)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) dispatchSelected()
            }
        })
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelectedListener = listener
    }

    /** Shows [items] through [adapter]; [loop] 1 repeats them without end. */
    fun <T> f(items: List<T>, adapter: c_2<T, *>, loop: Int) {
        dataSize = items.size
        adapter.items = items
        adapter.loop = loop == 1
        this.adapter = adapter
        if (adapter.loop && items.isNotEmpty()) scrollToPosition(items.size * 1000)
    }

    /** Index of the centred item in the list given to [f]. */
    val currentItem: Int
        get() = centredPosition()?.takeIf { dataSize > 0 }?.let { it % dataSize } ?: 0

    /** Moves one item down. */
    fun d() = centredPosition()?.let { smoothScrollToPosition(it + 1) }

    /** Moves one item up. */
    fun e() = centredPosition()?.let { if (it > 0) smoothScrollToPosition(it - 1) }

    override fun scrollToPosition(position: Int) {
        // keeps [position] in the centre, where the selection is read; a looping wheel goes to that
        // item in the round it shows, so the first items too have items above them
        val round = if ((adapter as? c_2<*, *>)?.loop == true && dataSize > 0 && position < dataSize)
            (centredPosition() ?: dataSize * 1000) / dataSize * dataSize else 0
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(round + position, height / 2 - itemHeight() / 2)
            ?: super.scrollToPosition(position)
        post { dispatchSelected() }
    }

    private fun itemHeight() = getChildAt(0)?.height ?: 0

    private fun centredPosition(): Int? {
        val view = snapHelper.findSnapView(layoutManager) ?: return null
        return getChildAdapterPosition(view).takeIf { it != NO_POSITION }
    }

    private fun dispatchSelected() {
        val position = centredPosition() ?: return
        if (dataSize > 0) onItemSelectedListener?.invoke(position % dataSize)
    }

    /** Adapter base of the wheel: [b] makes a holder, [a] binds an item. */
    abstract class c_2<T, VH : ViewHolder> : Adapter<VH>() {
        internal var items: List<T> = emptyList()
        internal var loop = false

        abstract fun b(parent: ViewGroup): VH
        abstract fun a(holder: VH, item: T)

        override fun getItemCount() = if (loop && items.isNotEmpty()) Int.MAX_VALUE else items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = b(parent)
        override fun onBindViewHolder(holder: VH, position: Int) = a(holder, items[position % items.size])
    }
}
