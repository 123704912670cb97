/*
 * Shows a horizontal row of medal images, one per string passed to setItems, each loaded into its
 * item layout with Coil. The list given to the adapter is refilled in place and fully redrawn on
 * every update. A tap anywhere on the view runs the block set through setOnClick.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.widgets.recyclerview.ClickRecyclerView
import app.binding.LayoutItemDayMedalBinding
import app.ui.base.BindingViewHolder

/**
 * 其他勋章
 */
@SuppressLint("NotifyDataSetChanged")
class OtherMedalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClickRecyclerView(context, attrs) {

    /**
     * Shared with the adapter; setItems clears and refills this same list rather than replacing
     * it.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)


    init {
        // Only String items have a binder, so every entry handed to the adapter must be a String.
        adapter.register(String::class.java, MedalViewBinder())
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAdapter(adapter)

    }


    inner class MedalViewBinder :
        ViewBindingItemBinder<String, LayoutItemDayMedalBinding>() {
        override fun inflateBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): LayoutItemDayMedalBinding {
            return LayoutItemDayMedalBinding.inflate(layoutInflater, parent, false)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: LayoutItemDayMedalBinding,
            item: String
        ) {
            binding.ivItem.load(item)
        }
    }

    /** Runs [block] when the medal row is tapped. */
    @JvmName("setOnClickBlock") fun setOnClick(block: () -> Unit) = setOnClickListener { block() }


    fun setItems(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

}
