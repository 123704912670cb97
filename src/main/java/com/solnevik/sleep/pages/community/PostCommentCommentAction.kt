/*
 * Click handler that forwards a comment's data, position and binding to the binder's
 * onCommentAction, if one is set.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import app.binding.PostCommentItemBinding
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.beans.resp.PostCommentResult

internal class PostCommentCommentAction(
    private val binder: PostCommentItemBinder,
    private val item: PostCommentResult.DetailsData,
    private val holder: BindingViewHolder,
    private val binding: PostCommentItemBinding
    ) : ((View) -> Unit) {
     /**
      * The position is read at click time, so it reflects moves since binding, and it can be
      * RecyclerView.NO_POSITION.
      */
     override fun invoke(it: View) {
        (binder.onCommentAction)?.invoke(item,holder.bindingAdapterPosition,binding)
    }

}
