/*
 * Callback that swaps a comment item's like views by showing ivLike and hiding svgLikeView.
 */
package com.solnevik.sleep.pages.community

import app.binding.PostCommentItemBinding
import app.util.ViewUtils

internal class LikeViewsUpdate(
    private val binding: PostCommentItemBinding
) :
    (() -> Unit) {
    override fun invoke() {
        ViewUtils.show(binding.ivLike)
        ViewUtils.hide(binding.svgLikeView)
    }

}
