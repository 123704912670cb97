// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("C3Helpers")

package c3

import density.DensityUtils

fun Any?.dp2px(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxWith")
fun dp2px(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
