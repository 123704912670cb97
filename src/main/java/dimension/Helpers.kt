// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("DimensionHelpers")

package dimension

import density.DensityUtils

fun Any?.dp(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpWith")
fun dp(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
