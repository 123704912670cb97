/*
 * Takes an Int it ignores and, like CommentClickAction, reports the post and the row's current
 * adapter position to the binder's onCommentClick.
 */
package com.solnevik.sleep.pages.community

import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.PostResult
import app.binding.PostItemBinding

class OpenClickAction(
    private val binder: PostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder
) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        binder.onCommentClick?.invoke(item, holder.bindingAdapterPosition)
    }

}
