/*
 * Callback that passes a comment's data to the binder's onLikeClick, and does nothing when none is
 * set.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.resp.PostCommentResult

internal class PostCommentLikeClick(
    private val binder: PostCommentItemBinder,
    private val item: PostCommentResult.DetailsData
) : (() -> Unit) {

    override fun invoke() {
        (binder.onLikeClick)?.invoke(item)
    }

}
