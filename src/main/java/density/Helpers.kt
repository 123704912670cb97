// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("DensityHelpers")

package density

fun Any?.dp2px(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxWith")
fun dp2px(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.dpToPx(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpToPxWith")
fun dpToPx(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.toPx(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("toPxWith")
fun toPx(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())
