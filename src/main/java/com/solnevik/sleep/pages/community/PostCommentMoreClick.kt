/*
 * Click handler that hands a comment's data to the binder's onMoreClick, ignoring the clicked
 * view; with no callback set, nothing happens.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import com.solnevik.sleep.beans.resp.PostCommentResult

internal class PostCommentMoreClick(
    private val binder: PostCommentItemBinder,
    private val item: PostCommentResult.DetailsData
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        ((binder.onMoreClick))?.invoke(
            item
        )
    }

}
