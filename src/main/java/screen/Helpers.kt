// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ScreenHelpers")

package screen

import density.DensityUtils

fun Any?.dpToPx(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpToPxWith")
fun dpToPx(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
