// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("DisplayHelpers")

package display

import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

fun Any?.dip2(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dip2With")
fun dip2(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun ImageView?.loadRoundImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)
