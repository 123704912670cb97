/*
 * Turns a picker result into a list of paths and passes it to callback. A null or empty result
 * never calls back.
 */
package app.alarm

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PickImagesListener(
  private val callback: (List<String>) -> Unit
) : OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: List<LocalMedia>?) {
    if (result.isNullOrEmpty()) {
      return
    }
    val images =
      result.mapNotNull {
        // The path starts as realPath, compressed replaces it, and cut replaces that, so cutPath
        // wins. If that path is empty, androidQToPath is used.
        it.realPath.let { path ->
          if (it.isCompressed) it.compressPath else path
        }.let { path ->
          if (it.isCut) it.cutPath else path
        }.let { path ->
          path?.takeIf { text -> text.isNotEmpty() }
        } ?: it.androidQToPath?.takeIf { text -> text.isNotEmpty() }
      }
    // Items with no usable path are dropped, so this list can be empty.
    callback(images)
  }

  override fun onCancel() {
  }
}
