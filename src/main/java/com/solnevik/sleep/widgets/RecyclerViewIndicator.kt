/*
 * A RecyclerView that shows a set of string titles as selectable tabs and keeps one selected index
 * in checkedPosition. setTitles resets the selection to 0, sets the layout manager and registers
 * ItemBinder or WrapItemBinder for String. It then replaces the shared item list and refreshes. On
 * bind, each binder styles an item by comparing its adapter position with checkedPosition. On
 * click, a binder reports the position to onItemClick, stores it as the new selection and
 * refreshes every row so the old and new selections restyle. setTitles never registers
 * MedalIndicatorItemBinder, so that binder must be registered on adapter by the caller.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingViewHolder
import app.binding.ImageSuYuanBinding
import app.binding.XLTextCaptionBinding
import app.binding.XLTextHeaderBinding2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import extensions.setGone
import views.setOnClickAction
import util.setVisible

/**
 * Whole-list refreshes are used on every selection change and in setTitles, so this lint check is
 * suppressed for the class.
 */
@SuppressLint("NotifyDataSetChanged")
public class RecyclerViewIndicator(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * Invoked before checkedPosition is updated, so inside the callback checkedPosition still
     * holds the previous selection.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    /** The callers' name for setting [onItemClick]. */
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(block: (position: Int) -> Unit) {
        // The property setter for onItemClick already has the JVM signature
        // setOnItemClick(Function1), so without the renamed JVM name the two declarations would
        // clash.
        onItemClick = block
    }

    /**
     * Read by every binder during bind; setTitles resets it to 0, and it is not checked against
     * the item count.
     */
    var checkedPosition = 0

    /**
     * 选中的背景颜色
     */
    var checkedRes = R.drawable.shape_rectangle_c2ebc9b_28r

    /**
     * 未选中的背景颜色
     */
    var unCheckedRes = R.drawable.shape_rectangle_ccdf9e9_28r

    constructor(context: Context) : this(context, null)

    /**
     * Binds each title into the caption layout and styles it with checkedRes or unCheckedRes.
     */
    inner class ItemBinder : ViewBindingItemBinder<String, androidx.viewbinding.ViewBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            return XLTextCaptionBinding.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ViewBinding,
            item: String
        ) {
            // The binding parameter is typed as plain ViewBinding, so it is cast to the layout
            // this binder inflated; the cast throws if any other binding arrives.
            binding as XLTextCaptionBinding
            item as String
            binding.captionText.text = item
            // Only the item whose current adapter position equals checkedPosition gets the
            // selected background; every other item gets the unselected one.
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.captionText.setBackgroundResource(checkedRes)
            } else {
                binding.captionText.setBackgroundResource(unCheckedRes)
            }
            holder.itemView.setOnClickAction {
                // The position is read at click time rather than captured at bind time, so it
                // reflects the row's current place in the adapter.
                onItemClick?.invoke(holder.bindingAdapterPosition)
                this@RecyclerViewIndicator.checkedPosition = holder.bindingAdapterPosition
                // Every row is rebound so the previously selected item drops its selected
                // background, not just the clicked one.
                this@ItemBinder.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same behaviour as ItemBinder but with the header layout; setTitles picks this binder when
     * isWrap is true.
     */
    inner class WrapItemBinder : ViewBindingItemBinder<String, androidx.viewbinding.ViewBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            return XLTextHeaderBinding2.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ViewBinding,
            item: String
        ) {
            binding as XLTextHeaderBinding2
            item as String
            binding.headerText.text = item
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.headerText.setBackgroundResource(checkedRes)
            } else {
                binding.headerText.setBackgroundResource(unCheckedRes)
            }
            holder.itemView.setOnClickAction {
                onItemClick?.invoke(holder.bindingAdapterPosition)
                this@RecyclerViewIndicator.checkedPosition = holder.bindingAdapterPosition
                this@WrapItemBinder.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Ignores checkedRes and unCheckedRes and uses its own fixed drawables and text colours; it
     * also shows imageView only on the selected item.
     */
    inner class MedalIndicatorItemBinder : ViewBindingItemBinder<String, androidx.viewbinding.ViewBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            return ImageSuYuanBinding.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ViewBinding,
            item: String
        ) {
            binding as ImageSuYuanBinding
            item as String
            binding.suYuanText.text = item
            if (holder.bindingAdapterPosition == checkedPosition) {
                binding.suYuanText.setBackgroundResource(R.drawable.shape_rectangle_4ccb33d_28r)
                binding.suYuanText.setTextColor(Color.WHITE)
                setVisible(binding.imageView)
            } else {
                binding.suYuanText.setBackgroundResource(R.drawable.shape_rectangle_cffff40_28r)
                binding.suYuanText.setTextColor(Color.parseColor("#E3AD60"))
                setGone(binding.imageView)
            }

            holder.itemView.setOnClickAction {
                onItemClick?.invoke(holder.bindingAdapterPosition)
                this@RecyclerViewIndicator.checkedPosition = holder.bindingAdapterPosition
                this@MedalIndicatorItemBinder.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The adapter is built on this list, so setTitles clears and refills it in place and then
     * notifies, rather than handing over a new list.
     */
    private val items: ArrayList<Any> = ArrayList()
    val adapter = MultiTypeAdapter(items)

    // The same state under the names the medal page uses: the selected index, the titles and
    // their adapter.
    var selectedPosition: Int
        get() = checkedPosition
        set(value) { checkedPosition = value }
    val titles: ArrayList<Any> get() = items
    val titleAdapter: MultiTypeAdapter get() = adapter

    /**
     * Default arguments are evaluated before the body runs, so the span count is kept at least 1
     * even for an empty list. The default grid puts all titles in one row, one column each.
     */
    public fun setTitles(
        titles: List<String>,
        lm: androidx.recyclerview.widget.RecyclerView.LayoutManager = androidx.recyclerview.widget.GridLayoutManager(
            context,
            titles.size.coerceAtLeast(1)
        ),
        isWrap: Boolean = false,
    ) {
        // An empty list returns early and leaves the previous titles, selection and layout manager
        // as they were.
        if (titles.isEmpty()) {
            return
        }
        checkedPosition = 0
        layoutManager = lm
        if (isWrap) {
            adapter.register(String::class.java, WrapItemBinder())
        } else {
            adapter.register(String::class.java, ItemBinder())
        }
        items.clear()
        items.addAll(titles)
        adapter.notifyDataSetChanged()
    }

    init {
        // The adapter is attached at construction, so titles set later appear without attaching it
        // again.
        setAdapter(adapter)
    }
}
