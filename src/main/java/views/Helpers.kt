// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ViewsHelpers")

package views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

/**
 * clickDebounce, clickDebounced, onceClicks, setSafeSingleClick and setThrottleClick all reach
 * ViewUtils.onThrottledClick; the lambda forms pass their interval, 500 unless given.
 */
fun View?.clickDebounce(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

/**
 * With a listener no interval is passed, so ViewUtils' default applies, which may differ from 500.
 */
fun View?.clickDebounce(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

/**
 * Own JVM name, so Java callers see this plain-argument form apart from the extensions; the
 * interval is again left to ViewUtils.
 */
@JvmName("clickDebounceView")
fun clickDebounce(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.clickDebounced(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.clickDebounced(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("clickDebouncedView")
fun clickDebounced(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * Despite its question-like name, this sets rather than checks: it turns on synthetic bolding in
 * the view's TextPaint instead of changing the typeface, and nothing here requests a new layout or
 * draw.
 */
fun TextView.isBold() = paint.setFakeBoldText(true)

/**
 * A null view is handed to ViewUtils.invisible as it is.
 */
fun View?.makeInvisible() = ViewUtils.invisible(this)

@JvmName("makeInvisibleView")
fun makeInvisible(view: View?) = ViewUtils.invisible(view)

fun View?.onceClicks(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onceClicks(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onceClicksView")
fun onceClicks(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * Sets full opacity, undoing any fade that left alpha below 1; an alpha animation still running is
 * not stopped here.
 */
fun View.resetAlpha() {
    alpha = 1f
}

/**
 * setClick, setOnClickAction and withTrackClick go to the plain ViewUtils.onClick, with no
 * interval.
 */
fun View?.setClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setClickView")
fun setClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnClickAction(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClickAction(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickActionView")
fun setOnClickAction(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * The same throttled path as clickDebounce, under another name.
 */
fun View?.setSafeSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setSafeSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setSafeSingleClickView")
fun setSafeSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setThrottleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setThrottleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setThrottleClickView")
fun setThrottleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * Nothing in these three lines adds tracking; they match setClick exactly.
 */
fun View?.withTrackClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.withTrackClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("withTrackClickView")
fun withTrackClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)
