/*
 * Binds one AppItem into an add-app row, showing its icon, its name and its checked state.
 * Checkbox changes go to whoever set onChecked, along with the item and the row's adapter
 * position.
 */
package com.solnevik.sleep.pages.whitelist.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.databinding.ItemAddAppBinding

/**
 * <pre>
 *     desc: 添加应用item类绑定类
 * </pre>
 */
class AddAppItemBinder : ViewBindingItemBinder<AppItem, ItemAddAppBinding>() {

    /**
     * While this is null, toggles are ignored. The position is read when the toggle happens, not
     * at bind time, so it follows later moves and can be RecyclerView.NO_POSITION for a detached
     * row.
     */
    var onChecked: ((item: AppItem, isChecked: Boolean, position: Int) -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddAppBinding {
        return ItemAddAppBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemAddAppBinding,
        item: AppItem
    ) {
        binding.ivItem.setImageDrawable(item.icon)
        binding.tvAppName.text = item.name
        binding.checkBox.isChecked = item.isChecked
        // This binder never writes back to item.isChecked. The onChecked handler has to record the
        // new state if it should survive a rebind.
        binding.checkBox.setOnCheckedListener { _, isChecked ->
            onChecked?.invoke(item, isChecked, holder.bindingAdapterPosition)
        }
    }
}
