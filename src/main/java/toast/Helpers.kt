// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ToastHelpers")

package toast

import app.util.ViewUtils

fun CharSequence?.showErrorToast() = ViewUtils.showToast(this)

@JvmName("showErrorToastText")
fun showErrorToast(msg: CharSequence?) = ViewUtils.showToast(msg)
