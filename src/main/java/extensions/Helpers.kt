// One-line names for the shared view, click, toast and size helpers (app.util.ViewUtils,
// density.DensityUtils), under the names this package's callers import.
@file:JvmName("ExtensionsHelpers")

package extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.touch.ImageLoadHelper
import app.util.ViewUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.pages.target.SetTargetNewActivity
import density.DensityUtils

/**
 * appear, show and visible call ViewUtils.visible. disAppear, hide, setGone and toGone call
 * ViewUtils.gone. Only invisible goes to ViewUtils.invisible.
 */
fun View?.appear() = ViewUtils.visible(this)

@JvmName("appearView")
fun appear(view: View?) = ViewUtils.visible(view)

/**
 * Passes interval, 500 by default, and block to ViewUtils.onThrottledClick. Every extension below
 * with an interval parameter does the same.
 */
fun View?.applySingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

/**
 * A View.OnClickListener has no interval, so this form and its siblings leave the interval to
 * ViewUtils.onThrottledClick's default.
 */
fun View?.applySingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

/**
 * The view comes first here, and a null view is passed straight on, as in the extension.
 */
@JvmName("applySingleClickView")
fun applySingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * Replaces the text with an empty string, and any TextWatcher on the field is told of the change.
 */
fun EditText.clearInput() = setText("")

/**
 * click, doClick, onClick, setClickListener and setOnClick all go to ViewUtils.onClick with no
 * interval, unlike the throttled names.
 */
fun View?.click(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.click(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("clickView")
fun click(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * clickNoRepeat differs from click only in going through onThrottledClick.
 */
fun View?.clickNoRepeat(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.clickNoRepeat(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("clickNoRepeatView")
fun clickNoRepeat(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.disAppear() = ViewUtils.gone(this)

@JvmName("disAppearView")
fun disAppear(view: View?) = ViewUtils.gone(view)

fun View?.doClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.doClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("doClickView")
fun doClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

/**
 * value may be any Number and is turned into a Float before DensityUtils.dpToPx, so an Int 16
 * becomes 16f. The receiver, typed Any? and possibly null, is passed as the source.
 */
fun Any?.dpToPixel(value: Number): Float = DensityUtils.dpToPx(this, value.toFloat())

@JvmName("dpToPixelWith")
fun dpToPixel(context: Any?, value: Number): Float = DensityUtils.dpToPx(context, value.toFloat())

/**
 * The result is nullable, so callers must handle a context from which ViewUtils.findActivity finds
 * no activity.
 */
fun Context?.findActivity(): Activity? = ViewUtils.findActivity(this)

/**
 * The receiver is not read. PermissionUtils.isGrantedDrawOverlays answers for the app as a whole.
 */
fun Context.hasOverlayPermission(): Boolean = PermissionUtils.isGrantedDrawOverlays()

fun View?.hide() = ViewUtils.gone(this)

@JvmName("hideView")
fun hide(view: View?) = ViewUtils.gone(view)

fun View?.invisible() = ViewUtils.invisible(this)

@JvmName("invisibleView")
fun invisible(view: View?) = ViewUtils.invisible(view)

/**
 * logError and printLog both send the message to ViewUtils.logError.
 */
fun String?.logError() = ViewUtils.logError(this)

@JvmName("logErrorText")
fun logError(msg: String?) = ViewUtils.logError(msg)

fun View?.onClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("onClickView")
fun onClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.onClickDebounce(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onClickDebounce(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onClickDebounceView")
fun onClickDebounce(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onClickOnce(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onClickOnce(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onClickOnceView")
fun onClickOnce(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onClickSafe(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onClickSafe(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onClickSafeView")
fun onClickSafe(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.onSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.onSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("onSingleClickView")
fun onSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun String?.printLog() = ViewUtils.logError(this)

@JvmName("printLogText")
fun printLog(msg: String?) = ViewUtils.logError(msg)

/**
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
fun Fragment.requestFragmentActivity(): FragmentActivity = requireActivity()

/**
 * The cast throws unless ViewUtils.findActivity returns a FragmentActivity for the dialog's
 * context, so call this only on dialogs shown from one.
 */
fun Dialog.requestFragmentActivity(): FragmentActivity = ViewUtils.findActivity(context) as FragmentActivity

fun View?.setClickListener(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setClickListener(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setClickListenerView")
fun setClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setClickWithCoolDown(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setClickWithCoolDown(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setClickWithCoolDownView")
fun setClickWithCoolDown(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setGone() = ViewUtils.gone(this)

@JvmName("setGoneView")
fun setGone(view: View?) = ViewUtils.gone(view)

fun View?.setOnClick(block: (View) -> Unit) = ViewUtils.onClick(this, block)

fun View?.setOnClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener::onClick)

@JvmName("setOnClickView")
fun setOnClick(view: View?, block: (View) -> Unit) = ViewUtils.onClick(view, block)

fun View?.setOnClickDebounced(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnClickDebounced(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnClickDebouncedView")
fun setOnClickDebounced(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnClickSafe(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnClickSafe(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnClickSafeView")
fun setOnClickSafe(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnSafeClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSafeClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSafeClickView")
fun setOnSafeClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnSafeClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSafeClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSafeClickListenerView")
fun setOnSafeClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setOnSingleClickListener(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setOnSingleClickListener(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setOnSingleClickListenerView")
fun setOnSingleClickListener(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

fun View?.setSingleClick(interval: Long = 500, block: (View) -> Unit) = ViewUtils.onThrottledClick(this, interval, block)

fun View?.setSingleClick(listener: View.OnClickListener) = ViewUtils.onThrottledClick(this, block = listener::onClick)

@JvmName("setSingleClickView")
fun setSingleClick(view: View?, block: (View) -> Unit) = ViewUtils.onThrottledClick(view, block = block)

/**
 * The View receiver sets this show apart from the DialogFragment show below: a View goes to
 * ViewUtils.visible, a DialogFragment to ViewUtils.showDialog.
 */
fun View?.show() = ViewUtils.visible(this)

@JvmName("showView")
fun show(view: View?) = ViewUtils.visible(view)

/**
 * toast, showToast and showToastL all make the same ViewUtils.showToast call, and showToastL sets
 * no length of its own.
 */
fun CharSequence?.showToast() = ViewUtils.showToast(this)

@JvmName("showToastText")
fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)

fun CharSequence?.showToastL() = ViewUtils.showToast(this)

@JvmName("showToastLText")
fun showToastL(msg: CharSequence?) = ViewUtils.showToast(msg)

fun View?.toGone() = ViewUtils.gone(this)

@JvmName("toGoneView")
fun toGone(view: View?) = ViewUtils.gone(view)

/**
 * A null message is passed on to ViewUtils.showToast as well.
 */
fun CharSequence?.toast() = ViewUtils.showToast(this)

@JvmName("toastText")
fun toast(msg: CharSequence?) = ViewUtils.showToast(msg)

/**
 * milliseconds goes unchanged to ViewUtils.vibrate.
 */
fun vibrate(milliseconds: Long) = ViewUtils.vibrate(milliseconds)

fun View?.visible() = ViewUtils.visible(this)

@JvmName("visibleView")
fun visible(view: View?) = ViewUtils.visible(view)

/**
 * On a non-null dialog with a non-null manager and a tag, Kotlin picks DialogFragment's own show
 * member over this extension. The extension is reached only with a nullable receiver or manager,
 * or when the tag is left out.
 */
fun DialogFragment?.show(manager: FragmentManager?, tag: String? = null) = ViewUtils.showDialog(this, manager, tag)

/**
 * The two-argument form passes no tag to ViewUtils.showDialog.
 */
@JvmName("showWith")
fun show(dialog: DialogFragment?, manager: FragmentManager?) = ViewUtils.showDialog(dialog, manager)

/** An event item of type 3 opens the sleep target page. */
fun Context.openActivityTarget() = SetTargetNewActivity.start(this, false)
/** Hands the remaining target modification tickets (0 when unknown) to [block]. */
inline fun Int?.observeModificationNum(block: (Int) -> Unit) = block(this ?: 0)
