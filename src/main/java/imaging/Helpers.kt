// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ImagingHelpers")

package imaging

import android.widget.ImageView
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

fun Any?.dpToPx(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpToPxWith")
fun dpToPx(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun ImageView?.loadImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)
