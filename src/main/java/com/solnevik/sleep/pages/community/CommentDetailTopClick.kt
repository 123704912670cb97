/*
 * Forwards a click on the top comment to the binder's onCommentAction, if it is set, passing the
 * item, the binding and the holder's adapter position. The position is read at click time, not
 * when the handler is built.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import app.ui.base.BindingViewHolder
import app.binding.CommentDetailTopBinding
import com.solnevik.sleep.beans.resp.PostCommentResult

internal class CommentDetailTopClick(
    private val outer: CommentDetailTopBinder,
    private val item: PostCommentResult.DetailsData,
    private val holder: BindingViewHolder,
    private val binding: CommentDetailTopBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.onCommentAction?.invoke(item, holder.bindingAdapterPosition, binding)
    }
}
