/*
 * Shows a horizontal row of maxCount icons with overscroll turned off, in which the first
 * completeCount icons use the lit drawable and the rest the unlit one. Setting either count
 * rebuilds the list of drawable ids through updateItems and notifies the adapter, and
 * TomatoItemAdapter sets each id on its item's image view. The row starts empty: the initial
 * values 0 and 5 go straight to the backing fields, so nothing shows until one of the counts is
 * assigned.
 */
package com.solnevik.sleep.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder

import app.ui.base.BindingViewHolder

import app.binding.ItemImageHeaderBinding

class TomatoRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val items = mutableListOf<Int>()
    private val adapter = MultiTypeAdapter(items)

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The list holds boxed Integer values, so the binder is registered for the Java object
        // type rather than the primitive int class.
        adapter.register(Int::class.javaObjectType, TomatoItemAdapter())
        setAdapter(adapter)
    }

    var completeCount = 0
        set(value) {
            field = value
            updateItems()
        }

    var maxCount = 5
        set(value) {
            field = value
            updateItems()
        }

    /** The two counts under the setter names the focus page calls. */
    @JvmName("completeCountOf")
    fun setCompleteCount(value: Int) {
        completeCount = value
    }

    @JvmName("maxCountOf")
    fun setMaxCount(value: Int) {
        maxCount = value
    }

    /**
     * Example: maxCount 5 and completeCount 2 give two lit ids, then three unlit ones;
     * completeCount at or above maxCount lights all of them, and maxCount 0 or below gives an
     * empty row.
     */
    fun updateItems(){
        items.clear()
        repeat(maxCount){
            if(it<completeCount){
                items.add(R.drawable.machine_icon_work_light)
            }else{
                items.add(R.drawable.machine_icon_work_non)
            }
        }
        // The whole list is replaced, so every item is rebound.
        adapter.notifyDataSetChanged()
    }

    inner class TomatoItemAdapter : ViewBindingItemBinder<Int, ItemImageHeaderBinding>() {
        override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemImageHeaderBinding {
            val view = inflater.inflate(2131493430, parent, false)
            val headerIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
            // Fails fast with the image view's resource name if the inflated layout lacks it.
            if (headerIcon == null) {
                val resourceName = view.resources.getResourceName(2131296995)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return ItemImageHeaderBinding(view as ConstraintLayout, headerIcon)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: ItemImageHeaderBinding,
            result: Int
        ) {
            binding.run {
                headerIcon.setImageResource(result)
            }
        }

    }

}
