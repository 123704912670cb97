/*
 * Forwards a row tap to binder.onItemClick with the post and the holder's current position, which
 * may differ from its position when bound.
 */
package com.solnevik.sleep.pages.community.mine

import android.view.View
import app.binding.MinePostItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.PostResult

internal class MinePostItemClick(
    private val binder: MinePostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        binder.onItemClick?.invoke(
            item,
            holder.bindingAdapterPosition
        )
    }
}
