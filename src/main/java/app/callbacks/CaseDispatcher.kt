package app.callbacks

import android.widget.ImageView

import com.stfalcon.imageviewer.loader.ImageLoader

import ext.ViewExtensions
import app.alarm.ImageLongClickListener

/**
 * Shared callback that picks its behaviour from [type]; [target] is the object it acts on.
 * The image viewers (ImageViewerLauncher, ImageViewerAction) use it as their image loader with
 * type 7 and the long-press callback as target.
 */
class CaseDispatcher(val target: Any?, val type: Int) : ImageLoader<String> {

    @Suppress("UNCHECKED_CAST")
    override fun loadImage(imageView: ImageView, image: String) {
        // The target is the optional long-press callback; the long-click listener gets both the
        // callback and the URL.
        val view = imageView
        val viewer = target as ((String) -> Unit)?
        val url: String? = image
        ViewExtensions.loadImage(view, url)
        view.setOnLongClickListener(ImageLongClickListener(viewer, url))
    }
}
