/*
 * Sets up the donate card list found in a holder, with two blocks for the item_donate_card layout
 * that differ only in the background they apply.
 */
package com.solnevik.sleep.pages.award

import com.solnevik.sleep.R
import me.simple.building.BuildingRecyclerView
import recycler.ItemHolder

internal object DonateActivityBuildRecyclerView5 : Function1<ItemHolder, Unit> {
    override fun invoke(holder: ItemHolder) {
        (holder.findView(R.id.recyclerView)!! as BuildingRecyclerView).apply {
            h()
            k(R.layout.item_donate_card).b { itemHolder ->
                val llCardBg = itemHolder.findView(R.id.ll_card_bg) ?: return@b
                llCardBg.setBackgroundResource(R.drawable.shape_donate_item)
            }
            k(R.layout.item_donate_card).b { itemHolder ->
                val llCardBg = itemHolder.findView(R.id.ll_card_bg) ?: return@b
                llCardBg.setBackgroundResource(R.drawable.shape_donate_item_selected)
            }
            g(0)
        }
    }
}
