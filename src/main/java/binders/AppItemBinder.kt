package binders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemAppBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AppItem

/** An app of the white list as a launcher tile: its icon and name; a tap goes to onItemClick. */
class AppItemBinder(val viewType: Int) : ViewBindingItemBinder<AppItem, ItemAppBinding>() {

    var onItemClick: ((AppItem, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAppBinding =
        ItemAppBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BindingViewHolder, binding: ItemAppBinding, item: AppItem) {
        binding.ivIcon.setImageDrawable(item.icon)
        binding.tvName.text = item.name
    }
}
