package ext


import density.dpToPx
import dimen.dp
import android.widget.ImageView
import app.touch.loadImage
import density.DensityUtils

/**
 * Size and image helpers (density.DensityUtils, app.touch's loadImage) under the name these
 * callers use.
 */
object ViewExtensions {

    @JvmStatic
    fun dp(source: Any?, dp: Float): Float = DensityUtils.dpToPx(source, dp)

    @JvmStatic
    fun dpToPx(source: Any?, dp: Float): Float = DensityUtils.dpToPx(source, dp)

    @JvmStatic
    fun dp2px(source: Any?, dp: Float): Float = DensityUtils.dpToPx(source, dp)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url != null) {
            view.loadImage(url)
        }
    }
}
