package com.solnevik.sleep.pages.community

import android.view.View
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.PostCommentResult

/**
 * Like tap of one secondary comment row: hands the item and the holder's position, read at tap
 * time, to the binder's onLikeClick; a no-op while that is unset.
 */
internal class CommentLikeNumClick(
    private val binder: CommentDetailItemBinder,
    private val item: PostCommentResult.DetailsData.SecondaryComment,
    private val holder: BindingViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        binder.onLikeClick?.invoke(item, holder.bindingAdapterPosition)
    }
}
