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

fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun Any?.dp2px(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dp2pxWith")
fun dp2px(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun View?.gone() = ViewUtils.gone(this)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

fun View?.hide() = ViewUtils.gone(this)

@JvmName("hideView")
fun hide(view: View?) = ViewUtils.gone(view)

fun View.hideKeyboard() = KeyboardUtils.hideSoftInput(this)

fun View?.invisible() = ViewUtils.invisible(this)

@JvmName("invisibleView")
fun invisible(view: View?) = ViewUtils.invisible(view)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onSingleClickView")
fun onSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onViewClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onViewClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onViewClickView")
fun onViewClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setClickListener(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setClickListener(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setClickListenerView")
fun setClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setDebouncedClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setDebouncedClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setDebouncedClickView")
fun setDebouncedClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setDebouncedClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setDebouncedClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setDebouncedClickListenerView")
fun setDebouncedClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setGone() = ViewUtils.gone(this)

@JvmName("setGoneView")
fun setGone(view: View?) = ViewUtils.gone(view)

fun View?.setInvisible() = ViewUtils.invisible(this)

@JvmName("setInvisibleView")
fun setInvisible(view: View?) = ViewUtils.invisible(view)

fun View?.setOnClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickView")
fun setOnClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnClickAction(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClickAction(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickActionView")
fun setOnClickAction(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnSafeClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSafeClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSafeClickListenerView")
fun setOnSafeClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSingleClickView")
fun setOnSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun TextView?.setTextColorHex(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setTextColorHexOf")
fun setTextColorHex(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

fun View?.setVisible() = ViewUtils.visible(this)

@JvmName("setVisibleView")
fun setVisible(view: View?) = ViewUtils.visible(view)

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.toGone() = ViewUtils.gone(this)

@JvmName("toGoneView")
fun toGone(view: View?) = ViewUtils.gone(view)

fun View?.toShow() = ViewUtils.visible(this)

@JvmName("toShowView")
fun toShow(view: View?) = ViewUtils.visible(view)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)
