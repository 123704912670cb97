// Stand-in for StfalconImageViewer (not served): builds and shows the image viewer dialog.
package com.stfalcon.imageviewer

import android.content.Context
import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

class StfalconImageViewer<T> private constructor(private val dialog: ImageViewerDialog<T>) {

    fun show() = dialog.a.show()

    class Builder<T>(private val context: Context, images: List<T>, loader: (ImageView, T) -> Unit) {
        private val data = BuilderData(images, ImageLoader { view, image -> loader(view, image) })

        fun withStartPosition(position: Int) = apply { data.b = position }

        fun withHiddenStatusBar(hidden: Boolean) = apply { data.d = hidden }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(ImageViewerDialog(context, data)).also {
            if (data.g.isNotEmpty()) it.show()
        }
    }
}
