/*
 * Passes a URL to binder.onLinkClick, if that callback is set.
 */
package com.solnevik.sleep.pages.community.mine

internal class MinePostImageUrlClick(private val binder: MinePostItemBinder) : (String) -> Unit {
    override fun invoke(p1: String) {
        binder.onLinkClick?.invoke(p1)
    }
}
