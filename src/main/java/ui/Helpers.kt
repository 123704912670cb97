// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UiHelpers")

package ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

fun View?.setOnClickOnce(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnClickOnce(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnClickOnceView")
fun setOnClickOnce(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun CharSequence?.showAsToast() = ViewUtils.showToast(this)

@JvmName("showAsToastText")
fun showAsToast(msg: CharSequence?) = ViewUtils.showToast(msg)

/** The editor pages' window: it resizes above the soft keyboard. */
fun setupWindow(activity: android.app.Activity) {
    activity.window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
