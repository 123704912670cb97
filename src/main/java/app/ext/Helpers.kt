// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("AppExtHelpers")

package app.ext

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.ViewUtils

fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun TextView?.setColorHex(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setColorHexOf")
fun setColorHex(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

/** The code button's text colour for its state ("#6F594C" ready, "#C1BFB8" counting down). */
fun TextView?.setSolidColor(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.showDialog(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showDialogWith")
fun showDialog(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)
