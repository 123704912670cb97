// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ImagingHelpers")

package imaging

import android.widget.ImageView
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

fun ImageView?.loadImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)
