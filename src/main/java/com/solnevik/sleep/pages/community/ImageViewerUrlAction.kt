/*
 * Forwards a URL string to the binder's onTagClick, doing nothing when it is unset.
 */
package com.solnevik.sleep.pages.community

class ImageViewerUrlAction(
    private val binder: PostItemBinder
) : (String) -> Unit {
    override fun invoke(url: String) {
        binder.onTagClick?.invoke(url)
    }

}
