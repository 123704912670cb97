/*
 * Binds each white noise entry to a grid cell that shows its name, its picture and a checked
 * background, and passes taps to the callback the owning screen supplies. The holder also exposes
 * loading and checked toggles, so the caller can update a cell while sound buffers or after it
 * starts.
 */
package com.solnevik.sleep.pages.music

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.ItemOptionalWhiteNoiseBinding
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.ktx.invisible

class OptionalItemBinder(val onItemPlayClick: (item: WhiteNoiseResult.DetailsData, holder: VH) -> Unit) :
    ItemViewBinder<WhiteNoiseResult.DetailsData, OptionalItemBinder.VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val binding = ItemOptionalWhiteNoiseBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, item: WhiteNoiseResult.DetailsData) {
        holder.bindItem(item)
    }

    /**
     * Inner, so click handlers can reach onItemPlayClick.
     */
    inner class VH(binding: ItemOptionalWhiteNoiseBinding) : ViewBindingHolder<ItemOptionalWhiteNoiseBinding>(binding) {

        fun bindItem(item: WhiteNoiseResult.DetailsData) {
            binding.tvItem.text = item.name

            binding.ivItem.load(item.picture)

            // Both branches set the background because holders are reused; without the else, a
            // reused cell would keep the previous item's checked look.
            if (item.isChecked) {
                checkedItem()
            } else {
                unCheckedItem()
            }

            // The listener is set again on every bind, so a reused holder reports the item it now
            // shows.
            itemView.singleClick {
                onItemPlayClick.invoke(item, this)
            }
        }

        fun showLoading() {
            binding.ivLoading.visible()
        }

        fun showLoaded() {
            binding.ivLoading.invisible()
        }

        fun checkedItem() {
            binding.ivItem.setBackgroundResource(R.drawable.ic_item_white_noise_checked)
        }

        fun unCheckedItem() {
            binding.ivItem.setBackgroundResource(0)
        }
    }
}
