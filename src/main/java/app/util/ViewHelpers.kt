// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("AppUtilHelpers")

package app.util

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The click-style names in this file (click, clickIt, onClick, onTap and setOnClick) all hand the
 * view and the block to ViewUtils.onClick. The receiver is nullable and is passed on as is, so a
 * null view reaches ViewUtils unchanged.
 */
fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

/**
 * The View.OnClickListener overloads turn the listener into a (View) -> Unit through the bound
 * reference listener::onClick, so the listener object is captured and its onClick runs on each
 * click.
 */
fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.clickIt(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.clickIt(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickItView")
fun clickIt(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * gone and hide both map to ViewUtils.gone, and show, visibility and visible all map to
 * ViewUtils.visible.
 */
fun View?.gone() = ViewUtils.gone(this)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

fun View?.hide() = ViewUtils.gone(this)

@JvmName("hideView")
fun hide(view: View?) = ViewUtils.gone(view)

fun View?.invisible() = ViewUtils.invisible(this)

@JvmName("invisibleView")
fun invisible(view: View?) = ViewUtils.invisible(view)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * The throttled names (onClickDebounce, onSingleClick, setOnSingleClick and setSafeClickListener)
 * all call ViewUtils.onThrottledClick. Their lambda overloads take interval with 500 as the
 * default and pass it on, so onClickDebounce(300) { } passes 300.
 */
fun View?.onClickDebounce(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

/**
 * The listener overload and the top-level form pass only block by name, so the interval is
 * onThrottledClick's own default, not the 500 above.
 */
fun View?.onClickDebounce(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onClickDebounceView")
fun onClickDebounce(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onSingleClickView")
fun onSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onTap(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onTap(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onTapView")
fun onTap(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickView")
fun setOnClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSingleClickView")
fun setOnSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setSafeClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setSafeClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setSafeClickListenerView")
fun setSafeClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

/**
 * showToast, toast and toastShort all call ViewUtils.showToast with the same text, so toastShort
 * sets no shorter duration of its own.
 */
fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun CharSequence?.toastShort() = ViewUtils.showToast(this)

@JvmName("toastShortText")
fun toastShort(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.visibility() = ViewUtils.visible(this)

@JvmName("visibilityView")
fun visibility(view: View?) = ViewUtils.visible(view)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)

/**
 * This show is told apart from View?.show by its receiver type. The tag defaults to null, while
 * the Java-facing showWith passes no tag and so uses showDialog's own default.
 */
fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)
