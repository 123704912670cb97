// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("DimensHelpers")

package dimens

import density.DensityUtils

fun Any?.dp2pxByView(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxByViewWith")
fun dp2pxByView(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.xlDp(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("xlDpWith")
fun xlDp(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
