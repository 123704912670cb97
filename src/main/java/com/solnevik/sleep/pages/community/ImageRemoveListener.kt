/*
 * Click handler that removes one image path from an AddImageView, then reports that path to the
 * delegate.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import me.simple.view.AddImageView

internal class ImageRemoveListener(
    private val addImageView: AddImageView,
    private val path: String,
    private val delegate: ItemViewDelegate,
) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        removeImage(addImageView, path)
        delegate.onDeleteClick?.invoke(path)
    }

    private fun removeImage(imageView: AddImageView, path: String) {
        val index = imageView.a.indexOf(path)
        // Only the first match is removed. If the path is absent, nothing changes, but the
        // delegate is still notified.
        if (index != -1) {
            imageView.a.removeAt(index)
            imageView.adapter?.notifyItemRemoved(index)
        }
    }
}
