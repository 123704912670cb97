/*
 * Forwards a comment tap to binder.onCommentClick with the post and the holder's position read at
 * tap time; it does nothing while that callback is null.
 */
package com.solnevik.sleep.pages.community.mine

import app.binding.MinePostItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.PostResult

internal class MinePostCommentClick(
    private val binder: MinePostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        binder.onCommentClick?.invoke(item, holder.bindingAdapterPosition)
    }

}
