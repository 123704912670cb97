/*
 * Forwards a like tap to binder.onLikeClick with the post, the holder's position at tap time and
 * the row binding, which gives the handler access to that row's views.
 */
package com.solnevik.sleep.pages.community.mine

import android.view.View
import app.binding.MinePostItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.PostResult

/**
 * 帖子点赞
 */
internal class MinePostLikeClick(
    private val binder: MinePostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder,
    private val binding: MinePostItemBinding,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        binder.onLikeClick?.invoke(
            item,
            holder.bindingAdapterPosition,
            binding
        )
    }
}
