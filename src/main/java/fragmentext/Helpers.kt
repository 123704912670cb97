// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("FragmentextHelpers")

package fragmentext

import density.DensityUtils

fun Any?.dipToPixels(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dipToPixelsWith")
fun dipToPixels(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
