// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ToastextHelpers")

package toastext

import app.util.ViewUtils

fun CharSequence?.toastS() = ViewUtils.showToast(this)

@JvmName("toastSText")
fun toastS(msg: CharSequence?) = ViewUtils.showToast(msg)
