// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ExtHelpers")

package ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

/**
 * Sends the click through ViewUtils.onThrottledClick with interval, 500 by default. The clicks,
 * onTap and onItemClick families below use ViewUtils.onClick instead, with no interval.
 */
fun View?.clickDelay(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

/**
 * A View.OnClickListener carries no interval, so this form always uses the interval that
 * ViewUtils.onThrottledClick defaults to.
 */
fun View?.clickDelay(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

/**
 * Unlike the extension above, this form can't choose an interval, so onThrottledClick's default
 * applies.
 */
@JvmName("clickDelayView")
fun clickDelay(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.clicks(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.clicks(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clicksView")
fun clicks(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * Both forms hand the dialog and manager, nulls included, to ViewUtils.showDialog. The plain form
 * passes no tag.
 */
fun DialogFragment?.commitBy(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("commitByWith")
fun commitBy(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

/**
 * gone and hideView map to ViewUtils.gone, vis and showView map to ViewUtils.visible, and
 * setInvisible maps to ViewUtils.invisible.
 */
fun View?.gone() = ViewUtils.gone(this)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

fun View?.hideView() = ViewUtils.gone(this)

@JvmName("hideViewView")
fun hideView(view: View?) = ViewUtils.gone(view)

/**
 * Shows the text as a toast through ViewUtils.showToast and does nothing else.
 */
fun CharSequence?.initTracker() = ViewUtils.showToast(this)

@JvmName("initTrackerText")
fun initTracker(msg: CharSequence?) = ViewUtils.showToast(msg)

/**
 * The url and the radius, 0 by default, go unchanged to ImageLoadHelper.load.
 */
fun ImageView?.loadRoundedImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)

fun View?.onItemClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onItemClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onItemClickView")
fun onItemClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onTap(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onTap(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onTapView")
fun onTap(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setInvisible() = ViewUtils.invisible(this)

@JvmName("setInvisibleView")
fun setInvisible(view: View?) = ViewUtils.invisible(view)

/**
 * setOnDebouncedClickListener, setSafeClick, singleClick and throttleClick have the same three
 * forms and make the same onThrottledClick calls as clickDelay.
 */
fun View?.setOnDebouncedClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnDebouncedClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnDebouncedClickListenerView")
fun setOnDebouncedClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setSafeClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setSafeClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setSafeClickView")
fun setSafeClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.showView() = ViewUtils.visible(this)

@JvmName("showViewView")
fun showView(view: View?) = ViewUtils.visible(view)

fun View?.singleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.singleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("singleClickView")
fun singleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * colorHex, null included, is passed unchanged to ViewUtils.setTextColorHex.
 */
fun TextView?.textColor(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("textColorOf")
fun textColor(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

fun View?.throttleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.throttleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("throttleClickView")
fun throttleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * The same call as showView.
 */
fun View?.vis() = ViewUtils.visible(this)

@JvmName("visView")
fun vis(view: View?) = ViewUtils.visible(view)

/** Runs block with this value and returns its result (the same as let, under the name one caller uses). */
inline fun <T, R> T.asState(block: (T) -> R): R = block(this)
