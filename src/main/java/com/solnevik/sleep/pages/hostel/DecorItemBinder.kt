/*
 * Binds one decoration item into a list cell. The name is wrapped in middle dots and the picture
 * is loaded through Coil. Only items that can be clicked show a remaining count.
 */
package com.solnevik.sleep.pages.hostel

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DecorResult
import app.binding.DecorItemBinding as ItemDecorBinding
import me.simple.ktx.invisible
import me.simple.ktx.visible

class DecorItemBinder : ViewBindingItemBinder<DecorResult.DetailsData, ItemDecorBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDecorBinding {
        return ItemDecorBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemDecorBinding,
        item: DecorResult.DetailsData
    ) {
        binding.tvName.text = "·${item.name}·"
        binding.ivItem.load(item.picture)
        if (item.canClick()) {
            // The remaining count is num minus useNum, for example num 5 and useNum 2 shows 3. It
            // updates whenever the dialog raises or lowers useNum and refreshes.
            binding.tvNum.text = (item.num - item.useNum).toString()
            binding.tvNum.visible()
        } else {
            // INVISIBLE rather than GONE keeps the count's space, so the cell layout does not
            // shift.
            binding.tvNum.invisible()
        }

    }
}
