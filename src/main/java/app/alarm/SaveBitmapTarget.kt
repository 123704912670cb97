/*
 * A Glide target that saves the loaded bitmap as a PNG through ImageFileSaver.
 */
package app.alarm

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.media.ImageFileSaver
import app.util.ViewUtils
import com.bumptech.glide.request.target.CustomTarget

class SaveBitmapTarget : CustomTarget<Bitmap>() {
  override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
    val file = ImageFileSaver.saveBitmap(resource, Bitmap.CompressFormat.PNG)
    // The toast appears only when a file came back and exists; a failed save stays silent.
    if (file != null) {
      if (file.exists()) {
        ViewUtils.showToast("已保存图片到相册")
      }
    }
  }

  /**
   * No bitmap is kept, so there is nothing to release here.
   */
  override fun onLoadCleared(placeholder: Drawable?) {
  }
}
