// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ClicksHelpers")

package clicks

import android.view.View
import app.util.ViewUtils

fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onViewClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onViewClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onViewClickView")
fun onViewClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.touch(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.touch(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("touchView")
fun touch(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)
