package app.alarm

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Loads each image of the full-screen viewer; a long press on it hands its URL to [callback]
 * (when one is given).
 */
class ViewerImageLoader(private val callback: ((String) -> Unit)?) : ImageLoader<String> {
  override fun loadImage(imageView: ImageView, image: String) {
    Glide.with(imageView).load(image).into(imageView)
    if (callback != null) {
      imageView.setOnLongClickListener {
        callback.invoke(image)
        true
      }
    }
  }
}
