// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("DimensHelpers")

package dimens

import density.DensityUtils

fun Any?.dp2px(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxWith")
fun dp2px(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.dp2pxByView(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxByViewWith")
fun dp2pxByView(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.dpToPx(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpToPxWith")
fun dpToPx(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.xlDp(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("xlDpWith")
fun xlDp(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
