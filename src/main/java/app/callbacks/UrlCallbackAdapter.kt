package app.callbacks

import android.widget.ImageView
import app.touch.loadImage
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Loads one image of the image viewer and hands its URL to [onUrl] on a long press (the save
 * dialog). [kind] is CaseDispatcher's kind for the same job (7, the viewer's URL callback).
 */
class UrlCallbackAdapter(private val onUrl: (String) -> Unit, val kind: Int) : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        imageView.loadImage(image)
        imageView.setOnLongClickListener {
            onUrl(image)
            true
        }
    }
}
