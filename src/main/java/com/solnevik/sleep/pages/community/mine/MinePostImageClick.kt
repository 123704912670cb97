/*
 * Handles a tap on one of a post's images by building an image viewer dialog over the whole images
 * list, with the tapped position copied into its builder data. URL callbacks from the viewer go
 * through a new MinePostImageUrlClick to the binder's onLinkClick.
 */
package com.solnevik.sleep.pages.community.mine

import android.util.Log
import app.binding.MinePostItemBinding
import app.ui.base.BindingViewHolder
import com.stfalcon.imageviewer.R
import app.callbacks.UrlCallbackAdapter

internal class MinePostImageClick(
    private val holder: BindingViewHolder,
    private val images: List<String>,
    private val binder: MinePostItemBinder,
) : (String, Int) -> Unit {
    override fun invoke(p1: String, position: Int) {
        val context = holder.itemView.context
        val urlClick = MinePostImageUrlClick(binder)
        val viewerData = com.stfalcon.imageviewer.viewer.builder.BuilderData(images, UrlCallbackAdapter(urlClick, 7))
        viewerData.b = position
        viewerData.d = false
        val viewerDialog = com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog(context, viewerData)
        // When this check fails, the dialog is built but never shown and only a warning is logged.
        if (viewerData.g.isNotEmpty()) {
            viewerDialog.c = true
            viewerDialog.a.show()
        } else {
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
        }
        // 预览图片
    }
}
