// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UiHelpers")

package ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

fun View?.gone() = ViewUtils.gone(this)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

fun View?.invisible() = ViewUtils.invisible(this)

@JvmName("invisibleView")
fun invisible(view: View?) = ViewUtils.invisible(view)

fun View?.setOnClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickView")
fun setOnClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnClickOnce(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnClickOnce(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnClickOnceView")
fun setOnClickOnce(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun CharSequence?.showAsToast() = ViewUtils.showToast(this)

@JvmName("showAsToastText")
fun showAsToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun DialogFragment?.showDialog(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showDialogWith")
fun showDialog(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)

/** The editor pages' window: it resizes above the soft keyboard. */
fun setupWindow(activity: android.app.Activity) {
    activity.window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
