/*
 * Swaps ivLike for svgLikeView in one row, as a no-argument callback.
 */
package com.solnevik.sleep.pages.community.mine

import app.binding.MinePostItemBinding
import extensions.hide
import extensions.show

internal class MinePostLikeAction(private val binding: MinePostItemBinding) : () -> Unit {
    override fun invoke() {
        binding.ivLike.hide()
        binding.svgLikeView.show()
    }
}
