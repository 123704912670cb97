// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ViewextHelpers")

package viewext

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.setMargins as setMarginsOf
import app.util.ViewUtils

/**
 * onDebounceClick, onThrotClick, setDebounceClick and setSafeClickListener are four names for
 * ViewUtils.onThrottledClick; each lambda form passes its interval, 500 unless given.
 */
fun View?.onDebounceClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

/**
 * Listener forms pass no interval, so ViewUtils' own default applies, which need not be 500.
 */
fun View?.onDebounceClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

/**
 * Named apart on the JVM so Java can call this non-extension form; like the listener form, it
 * leaves the interval to ViewUtils.
 */
@JvmName("onDebounceClickView")
fun onDebounceClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onThrotClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onThrotClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onThrotClickView")
fun onThrotClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setDebounceClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setDebounceClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setDebounceClickView")
fun setDebounceClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * setMarginsOf is the import alias, so this delegates instead of calling itself; the four nullable
 * sides go through as given.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setMarginsOf(left, top, right, bottom)

/**
 * Unlike the names around it, setOnClick1 goes to ViewUtils.onClick, which takes no interval at
 * all.
 */
fun View?.setOnClick1(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClick1(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClick1View")
fun setOnClick1(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * The same throttled path as onDebounceClick, under another name.
 */
fun View?.setSafeClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setSafeClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setSafeClickListenerView")
fun setSafeClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)
