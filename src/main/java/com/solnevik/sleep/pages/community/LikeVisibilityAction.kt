/*
 * Shows the like icon and sets svgLikeView to gone in one post row.
 */
package com.solnevik.sleep.pages.community

import app.binding.PostItemBinding
import ext.gone
import extensions.visible
class LikeVisibilityAction(
    private val binding: PostItemBinding
) : () -> Unit {
    override fun invoke() {
        binding.ivLike.visible()
        binding.svgLikeView.gone()
    }

}
