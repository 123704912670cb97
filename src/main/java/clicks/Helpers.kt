// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ClicksHelpers")

package clicks

import android.view.View
import app.util.ViewUtils

fun View?.onViewClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onViewClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onViewClickView")
fun onViewClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.touch(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.touch(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("touchView")
fun touch(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)
