/*
 * Click handler for a reply under a comment. It takes the binder, the reply and the holder but
 * ignores them, so invoking it does nothing.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import app.ui.base.BindingViewHolder
import app.binding.CommentItemBinding
import com.solnevik.sleep.beans.resp.PostCommentResult

internal class SecondaryCommentClick(
    private val outer: CommentDetailItemBinder,
    private val item: PostCommentResult.DetailsData.SecondaryComment,
    private val holder: BindingViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        // 点击不做处理
    }
}
