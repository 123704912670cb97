/*
 * A vertical list that renders Item entries through a MultiTypeAdapter built over the private
 * items list, with BubbleItemAdapter registered as the binder for Item.
 */
package com.solnevik.sleep.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.drakeet.multitype.MultiTypeAdapter
import com.hjq.shape.view.ShapeTextView
import com.solnevik.sleep.base.ViewBindingItemBinder

import app.ui.base.BindingViewHolder

import app.binding.ItemAvatarListBinding

class BubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * Backing list handed to the MultiTypeAdapter in init; the adapter shows whatever entries it
     * holds.
     */
    private val items = mutableListOf<Any>()

    init {
        val adapter = MultiTypeAdapter(items)
        layoutManager = LinearLayoutManager(context)
        adapter.register(Item::class.java, BubbleItemAdapter())
        setAdapter(adapter)
    }

    @Keep
    data class Item(val type: Int, val num: Int)

    class BubbleItemAdapter : ViewBindingItemBinder<Item, ItemAvatarListBinding>(){
        override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAvatarListBinding {
            val view = inflater.inflate(2131493244, parent, false)
            // Checks that the inflated layout has the required child before wrapping it, and fails
            // fast with that child's resource name rather than binding a layout that lacks it.
            if (ViewBindings.findChildViewById<ShapeTextView>(view, 2131297813) == null) {
                val resourceName = view.resources.getResourceName(2131297813)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // The root is cast to ConstraintLayout, so the inflated layout's root must be one.
            return ItemAvatarListBinding(view as ConstraintLayout)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: ItemAvatarListBinding,
            item: Item
        ) {

        }
    }

}
