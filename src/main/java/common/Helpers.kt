// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("CommonHelpers")

package common

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.showDialog(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showDialogWith")
fun showDialog(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun DialogFragment?.showSafely(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showSafelyWith")
fun showSafely(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)
