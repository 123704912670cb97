// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("UtilsHelpers")

package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import density.DensityUtils

fun View?.clicks(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.clicks(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clicksView")
fun clicks(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun Any?.dp(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpWith")
fun dp(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.dp2px(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxWith")
fun dp2px(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.dpFloat(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpFloatWith")
fun dpFloat(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Context?.findActivity(): Activity? = ViewUtils.findActivity(this)

fun ImageView?.loadImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onTap(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onTap(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onTapView")
fun onTap(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onViewClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onViewClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onViewClickView")
fun onViewClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setAntiShakeClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setAntiShakeClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setAntiShakeClickView")
fun setAntiShakeClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun TextView?.setTextColorHex(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setTextColorHexOf")
fun setTextColorHex(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

fun DialogFragment?.showSafely(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showSafelyWith")
fun showSafely(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)
