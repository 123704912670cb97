/*
 * Binds one AppItem row with its icon, name and a checkbox that does not toggle itself. Taps are
 * passed to checkListener with the item, the reported state and the holder's adapter position, so
 * the owner decides whether the item and the box change.
 */
package com.solnevik.sleep.pages.whitelist.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemWhiteListAppBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AppItem

class WhiteListAppBinder : ViewBindingItemBinder<AppItem, ItemWhiteListAppBinding>() {
    var checkListener: ((item: AppItem, checked: Boolean, position: Int) -> Unit)? = null
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWhiteListAppBinding =
        ItemWhiteListAppBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BindingViewHolder, binding: ItemWhiteListAppBinding, item: AppItem) {
        binding.ivAppIcon.setImageDrawable(item.icon)
        binding.tvAppName.text = item.name
        binding.cbWhiteModel.also {
            it.setAutoChecked(false)
            // The box takes its state from item.isChecked on every bind, so a reused holder never
            // keeps a previous row's state.
            it.isChecked = item.isChecked
        }.setOnCheckedListener { _, isChecked ->
            checkListener?.invoke(item, isChecked, holder.adapterPosition)
        }
    }
}
