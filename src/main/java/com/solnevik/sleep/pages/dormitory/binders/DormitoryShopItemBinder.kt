/*
 * Binds one shop category: a header image chosen by the category name, and a three-column grid of
 * its entries. Taps on those entries reach onTypeClick with the tapped entry and the category
 * type.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.ShopDataResult
import app.binding.ImageRecyclerGridBinding
import dormitory.item.ShopItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BindingViewHolder

class DormitoryShopItemBinder : ViewBindingItemBinder<ShopDataResult.DetailsData, ImageRecyclerGridBinding>() {

    var onTypeClick: ((ShopDataResult.DetailsData.TypeData, Long) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ImageRecyclerGridBinding,
        item: ShopDataResult.DetailsData,
    ) {
        // Only the first two names map to their own images. Every other name, null included, shows
        // the medal image.
        binding.imageView.setImageResource(
            when (item.typeName) {
                "头像框" -> R.drawable.bg_shop_avatar
                "聊天框" -> R.drawable.bg_shop_chat_box
                else -> R.drawable.bg_shop_medal
            }
        )

        // The layout manager and adapter are recreated on every bind, so a recycled row never
        // keeps the previous category's entries.
        binding.listView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        val adapter = MultiTypeAdapter(item.typeData ?: listOf())
        adapter.register(ShopDataResult.DetailsData.TypeData::class.java, ShopItemAdapter().apply {
            // The closure holds this bind's item, so the type passed is the outer category's. It
            // is converted to Long, and null becomes 0.
            this.itemClickListener = { childItem, _ ->
                val type = item.type?.toLong() ?: 0L
                onTypeClick?.invoke(childItem, type)
            }
        })
        binding.listView.adapter = adapter
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ImageRecyclerGridBinding {
        return ImageRecyclerGridBinding.inflate(inflater, parent, false)
    }
}
