/*
 * Opens a full-screen gallery dialog over a post's images, starting at the tapped index.
 */
package com.solnevik.sleep.pages.community

import app.ui.base.BindingViewHolder
import android.util.Log
import com.stfalcon.imageviewer.R
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog
import app.binding.PostItemBinding
import gallery.ImageGallery
import app.callbacks.CaseDispatcher

class ImageViewerAction(
    private val binder: PostItemBinder,
    private val holder: BindingViewHolder,
    private val images: List<String>
) : (String, Int) -> Unit {
    /**
     * The tapped image string is ignored and only index picks the start position; the gallery is
     * given an ImageViewerUrlAction, which forwards strings to the binder's onTagClick.
     */
    override fun invoke(image: String, index: Int) {
        val context = holder.itemView.context
        ImageGallery(
            images,
            CaseDispatcher(ImageViewerUrlAction(binder), 7)
        ).apply {
            position = index
            enabled = false
        }.let {
            val dialog = ImageViewerDialog(context, it)
            // The viewer is only opened when there is at least one image
            if (it.images.isNotEmpty()) {
                dialog.c = true
                dialog.a.show()
            } else {
                // With an empty list no dialog is shown, and the warning is logged with the viewer
                // library's name as its tag.
                Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
            }
        }
    }

}
