/*
 * Opens the image viewer dialog over a list of image strings. The position and a loader wrapping
 * the optional callback go into the builder data.
 */
package app.alarm

import android.content.Context
import android.util.Log
import app.callbacks.CaseDispatcher
import com.stfalcon.imageviewer.R
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

object ImageViewerLauncher {
  fun showViewerAt(
    context: Context,
    list: List<String>,
    position: Int = 0,
    callback: ((String) -> Unit)? = null
  ) {
    val data = BuilderData(list, ViewerImageLoader(callback))
    data.b = position
    data.d = false
    val dialog = ImageViewerDialog(context, data)
    // The dialog is shown only when the data's list is non-empty; otherwise only a warning is
    // logged.
    if (data.g.isNotEmpty()) {
      dialog.c = true
      dialog.a.show()
    } else {
      Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
    }
  }
}
