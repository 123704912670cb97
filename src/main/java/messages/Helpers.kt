// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("MessagesHelpers")

package messages

import app.util.ViewUtils

fun CharSequence?.showMessage() = ViewUtils.showToast(this)

@JvmName("showMessageText")
fun showMessage(msg: CharSequence?) = ViewUtils.showToast(msg)
