/*
 * A vertical list of strings that snaps the nearest row to the middle and reports the row it
 * settles on. setData replaces the contents in place and rebinds the adapter. A LinearSnapHelper
 * picks the centred row, and getItem and getItemIndex read that child's adapter position. When
 * scrolling goes idle, onItemSelected receives the snapped string. selectItem jumps to a given row
 * and centres it.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLabelBinding
import app.ui.base.BindingViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingItemBinder

@SuppressLint("NotifyDataSetChanged")
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : RecyclerView(context, attributeSet) {

    val items = arrayListOf<String>()
    private val snapHelper = LinearSnapHelper()

    var onItemSelected: ((String)->Unit)? = null

    init {
        // The adapter holds this same list, so the in-place changes made by setData are what it
        // shows.
        val mAdapter = MultiTypeAdapter(items, 6).apply {
            register(String::class.java, DateAdapter())
        }
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter

        snapHelper.attachToRecyclerView(this)
    }

    fun getItem(): String {
        // Gives an empty string when no row is snapped or its position is outside the list.
        return snapHelper.findSnapView(layoutManager)?.let {
            items.getOrNull(getChildAdapterPosition(it))
        }.orEmpty()
    }

    fun getItemIndex(): Int {
        return snapHelper.findSnapView(layoutManager)?.let {
            // Gives −1 when no row is snapped.
            getChildAdapterPosition(it)
        }?: -1
    }

    // the picked item and its index under the property names the nap dialog reads
    @get:JvmName("itemValue")
    val item: String get() = getItem()

    @get:JvmName("itemIndexValue")
    val itemIndex: Int get() = getItemIndex()

    /** Scrolls item [index] into the centre, where the snap reads it. */
    fun selectItem(index: Int) {
        if (index !in items.indices) return
        // With any other layout manager, it falls back to a plain scroll with no centring.
        val manager = layoutManager as? LinearLayoutManager ?: return scrollToPosition(index)
        val itemHeight = getChildAt(0)?.height ?: 0
        // The first laid-out child's height is used as the row height, or 0 before layout. For
        // example, view height 300 and row 60 put the row's top at 120, so the row is centred.
        manager.scrollToPositionWithOffset(index, height / 2 - itemHeight / 2)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Only the idle state reports, so one fling gives a single callback.
        if(state != SCROLL_STATE_IDLE){
            return
        }
        onItemSelected?.invoke(getItem())
    }

    inner class DateAdapter : ViewBindingItemBinder<String, TextLabelBinding>(){
        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: TextLabelBinding,
            item: String
        ) {
            binding.label.text = item
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TextLabelBinding {
            return TextLabelBinding.inflate(inflater, parent)
        }
    }

    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        // The whole list is rebound; the lint check for this is suppressed on the class.
        adapter?.notifyDataSetChanged()
    }

}
