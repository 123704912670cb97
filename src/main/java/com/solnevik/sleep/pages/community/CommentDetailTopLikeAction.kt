/*
 * Swaps the top comment's like indicator when invoked with no arguments: it shows the ivLike image
 * and hides svgLikeView.
 */
package com.solnevik.sleep.pages.community

import app.binding.CommentDetailTopBinding
import ext.hideView
import ext.showView
internal class CommentDetailTopLikeAction(
    private val thisLike: CommentDetailTopBinding
) : () -> Unit {
    override fun invoke() {
        thisLike.ivLike.showView()
        thisLike.svgLikeView.hideView()
    }
}
