// Stand-in for DiscreteScrollView (not served): a horizontal list that snaps one item to the
// centre, transforms items by their distance from it and reports the centred item.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

open class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val snapHelper = PagerSnapHelper()
    private val itemChangedListeners = mutableListOf<OnItemChangedListener<ViewHolder>>()

    // callers also call setItemTransformer (the function below), so the JVM setter is renamed
    @set:JvmName("assignItemTransformer")
    var itemTransformer: DiscreteScrollItemTransformer? = null
        set(value) {
            field = value
            applyTransform()
        }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer?) {
        itemTransformer = transformer
    }

    /** Adapter position of the centred item. */
    var currentItem: Int = NO_POSITION
        private set

    init {
        // The list is always horizontal here. The library also lets callers choose a vertical
        // orientation through setOrientation.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = applyTransform()
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) updateCurrent()
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter is InfiniteScrollAdapter<*>) scrollToPosition(adapter.getClosestPosition(0))
        post { updateCurrent() }
    }

    override fun scrollToPosition(position: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, (width - (getChildAt(0)?.width ?: 0)) / 2)
        post {
            applyTransform()
            updateCurrent()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyTransform()
    }

    fun addOnItemChangedListener(listener: OnItemChangedListener<ViewHolder>) {
        itemChangedListeners.add(listener)
    }

    fun d(listener: OnItemChangedListener<ViewHolder>) = addOnItemChangedListener(listener)

    fun getViewHolder(position: Int): ViewHolder? = findViewHolderForAdapterPosition(position)

    private fun updateCurrent() {
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = getChildAdapterPosition(view)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(view)
        itemChangedListeners.forEach { it.onCurrentItemChanged(holder, position) }
    }

    private fun applyTransform() {
        val transformer = itemTransformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCentre = (child.left + child.right) / 2f
            val position = if (child.width == 0) 0f else (childCentre - centre) / child.width
            transformer.transformItem(child, position.coerceIn(-1f, 1f))
        }
    }

    fun interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }
}
