// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UtilHelpers")

package util

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils
import density.DensityUtils

/**
 * Hides the soft keyboard through the KeyboardUtils of the blankj utility library, using this
 * view; unlike the other helpers here, the receiver cannot be null.
 */
fun View.hideKeyboard() = KeyboardUtils.hideSoftInput(this)

/**
 * These overloads are three names for the one throttled click in ViewUtils; the interval given
 * here, 500 unless passed, goes straight through.
 */
fun View?.setDebouncedClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

/**
 * The listener form passes no interval, so ViewUtils' own default applies rather than the 500
 * above.
 */
fun View?.setDebouncedClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

/**
 * The plain-argument form gets its own JVM name, so Java callers see it apart from the extension
 * overloads; it too leaves the interval to ViewUtils.
 */
@JvmName("setDebouncedClickView")
fun setDebouncedClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setDebouncedClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setDebouncedClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setDebouncedClickListenerView")
fun setDebouncedClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSingleClickView")
fun setOnSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * setVisible and toShow both reach ViewUtils.visible; a null view is passed on unchanged.
 */
fun View?.setVisible() = ViewUtils.visible(this)

@JvmName("setVisibleView")
fun setVisible(view: View?) = ViewUtils.visible(view)

fun View?.toShow() = ViewUtils.visible(this)

@JvmName("toShowView")
fun toShow(view: View?) = ViewUtils.visible(view)
