// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UiextHelpers")

package uiext

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

fun View?.bindClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.bindClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("bindClickView")
fun bindClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun Any?.dp2px(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxWith")
fun dp2px(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun View?.hide() = ViewUtils.gone(this)

@JvmName("hideView")
fun hide(view: View?) = ViewUtils.gone(view)

fun ImageView?.loadRoundImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)

fun View?.setOnClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickView")
fun setOnClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)
