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

fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.clickDelay(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.clickDelay(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("clickDelayView")
fun clickDelay(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.clicks(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.clicks(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clicksView")
fun clicks(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun DialogFragment?.commitBy(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("commitByWith")
fun commitBy(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun Any?.dp(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpWith")
fun dp(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun Any?.dpToPx(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpToPxWith")
fun dpToPx(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

fun View?.gone() = ViewUtils.gone(this)

@JvmName("goneView")
fun gone(view: View?) = ViewUtils.gone(view)

fun View?.hide() = ViewUtils.gone(this)

@JvmName("hideView")
fun hide(view: View?) = ViewUtils.gone(view)

fun View?.hideView() = ViewUtils.gone(this)

@JvmName("hideViewView")
fun hideView(view: View?) = ViewUtils.gone(view)

fun CharSequence?.initTracker() = ViewUtils.showToast(this)

@JvmName("initTrackerText")
fun initTracker(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.invisible() = ViewUtils.invisible(this)

@JvmName("invisibleView")
fun invisible(view: View?) = ViewUtils.invisible(view)

fun ImageView?.loadRoundedImage(url: String?, radius: Int = 0) = ImageLoadHelper.load(this, url, radius)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onItemClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onItemClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onItemClickView")
fun onItemClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onSingleClickView")
fun onSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onTap(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onTap(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onTapView")
fun onTap(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setClickListener(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setClickListener(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setClickListenerView")
fun setClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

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

fun View?.setOnDebouncedClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnDebouncedClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnDebouncedClickListenerView")
fun setOnDebouncedClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setSafeClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setSafeClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setSafeClickView")
fun setSafeClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun TextView?.setTextColorHex(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("setTextColorHexOf")
fun setTextColorHex(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

fun View?.setVisible() = ViewUtils.visible(this)

@JvmName("setVisibleView")
fun setVisible(view: View?) = ViewUtils.visible(view)

fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.showDialog(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showDialogWith")
fun showDialog(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun CharSequence?.showMessage() = ViewUtils.showToast(this)

@JvmName("showMessageText")
fun showMessage(msg: CharSequence?) = ViewUtils.showToast(msg)

fun DialogFragment?.showSafely(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showSafelyWith")
fun showSafely(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.showView() = ViewUtils.visible(this)

@JvmName("showViewView")
fun showView(view: View?) = ViewUtils.visible(view)

fun View?.singleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.singleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("singleClickView")
fun singleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun TextView?.textColor(colorHex: String?) = ViewUtils.setTextColorHex(this, colorHex)

@JvmName("textColorOf")
fun textColor(view: TextView?, colorHex: String?) = ViewUtils.setTextColorHex(view, colorHex)

fun View?.throttleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.throttleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("throttleClickView")
fun throttleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.vis() = ViewUtils.visible(this)

@JvmName("visView")
fun vis(view: View?) = ViewUtils.visible(view)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)

fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

/** Runs block with this value and returns its result (the same as let, under the name one caller uses). */
inline fun <T, R> T.asState(block: (T) -> R): R = block(this)
