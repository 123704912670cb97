/*
 * Picks one file path from the picker result and hands it to callback. A null or empty result, or
 * no usable path, shows a failure toast instead; cancel does nothing.
 */
package app.alarm

import app.util.ViewUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PickFirstImageListener(
  private val callback: (String) -> Unit
) : OnResultCallbackListener<LocalMedia> {
  override fun onResult(result: List<LocalMedia>?) {
    if (result.isNullOrEmpty()) {
      ViewUtils.showToast("图片选择失败")
      return
    }
    val paths = ArrayList<String>()
    for (item in result) {
      // For each item the later assignments win: cut replaces path, compressed replaces that, so a
      // cut and compressed item yields compressPath.
      var candidate: String? = item.path
      if (item.isCut) {
        candidate = item.cutPath
      }
      if (item.isCompressed) {
        candidate = item.compressPath
      }
      // If the chosen path is empty, it falls back first to androidQToPath and then to realPath.
      if (candidate.isNullOrEmpty()) {
        candidate = item.androidQToPath
      }
      if (candidate.isNullOrEmpty()) {
        candidate = item.realPath
      }
      if (!candidate.isNullOrEmpty()) {
        paths.add(candidate)
        // Stops at the first item that gives a non-empty path.
        break
      }
    }
    val picked = paths.firstOrNull().orEmpty()
    if (picked.isEmpty()) {
      ViewUtils.showToast("图片选择失败")
      return
    }
    callback.invoke(picked)
  }

  override fun onCancel() {
  }
}
