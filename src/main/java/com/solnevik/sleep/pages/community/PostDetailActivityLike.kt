/*
 * Each read returns a lambda that restores ivLike and hides svgLikeView.
 */
package com.solnevik.sleep.pages.community

import extensions.hide
import extensions.show

val PostDetailActivity.svgLikeView: () -> Unit
    get() = with(binding) {
        {
            ivLike.show()
            svgLikeView.hide()
        }
    }
