/*
 * Click handler that reports a post and its row position to the binder's onCommentClick; the
 * position is read at click time, so it follows later list changes.
 */
package com.solnevik.sleep.pages.community

import app.ui.base.BindingViewHolder
import android.view.View
import com.solnevik.sleep.beans.resp.PostResult
import app.binding.PostItemBinding

class CommentClickAction(
    private val binder: PostItemBinder,
    private val item: PostResult.DetailsData,
    private val holder: BindingViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        binder.onCommentClick?.invoke(
            item,
            holder.bindingAdapterPosition
        )
    }

}
