// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ClickHelpers")

package click

import android.view.View
import app.util.ViewUtils

fun View?.clickWithTrigger(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.clickWithTrigger(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("clickWithTriggerView")
fun clickWithTrigger(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnViewClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnViewClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnViewClickView")
fun setOnViewClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)
