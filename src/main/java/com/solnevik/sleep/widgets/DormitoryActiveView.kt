/*
 * Shows a horizontal row of four bed images whose pictures reflect an active count. setActive
 * rebuilds the backing list from scratch on each call, gives every entry a drawable, then asks the
 * adapter to redraw all rows. The inner binder inflates a layout holding one image and sets that
 * image from the entry's drawable. The list is shared by reference with the adapter, so changes to
 * it show only after the notify call.
 */
package com.solnevik.sleep.widgets

import android.annotation.SuppressLint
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
import com.solnevik.sleep.beans.item.DormitoryActiveItem
import app.binding.ImageItemBinding
import app.ui.base.BindingViewHolder

@SuppressLint("NotifyDataSetChanged")
class DormitoryActiveView : RecyclerView {
    /**
     * Holds only DormitoryActiveItem entries, the one type registered with the adapter, so the
     * casts in setActive and bindItem hold.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    private val itemCount = 4

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adapter.register(DormitoryActiveItem::class.java, DormitoryActiveItemBinder())
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
    }

    /**
     * A count of 1 gives only the first entry the checked drawable. Any other count gives the
     * first activeCount entries the "end" drawable. For example, 3 changes entries 0 to 2 and
     * leaves entry 3 unchecked, 0 or a negative count leaves all four unchecked, and counts above
     * four change all four.
     */
    fun setActive(activeCount: Int) {
        items.clear()
        for (i in 0 until itemCount) {
            items.add(DormitoryActiveItem(R.drawable.my_single_bed_active_unchecked))
        }
        if (activeCount == 1) {
            (items[0] as DormitoryActiveItem).resId = R.drawable.my_single_bed_active_checked
        } else {
            items.forEachIndexed { index, any ->
                if (index <= activeCount - 1) {
                    (any as DormitoryActiveItem).resId =
                        R.drawable.my_single_bed_active_unchecked_end
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    inner class DormitoryActiveItemBinder : ViewBindingItemBinder<DormitoryActiveItem, ImageItemBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ImageItemBinding {
            val view = inflater.inflate(R.layout.image_item, parent, false)
            // Throws when the inflated layout has no image child, and the message names the
            // missing resource ID.
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
                )
            // Requires the layout's root to be a ConstraintLayout, since any other root fails this
            // cast.
            return ImageItemBinding(view as ConstraintLayout, image)
        }

        override fun bindItem(holder: BindingViewHolder, binding: ImageItemBinding, item: DormitoryActiveItem) {
            (item as DormitoryActiveItem).run {
                binding.image.setImageResource(resId)
            }
        }
    }
}
