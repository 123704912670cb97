package util


import extensions.show
import extensions.showToast
import app.util.ViewUtils

/**
 * Toasts (app.util.ViewUtils.showToast) under the name these callers use.
 */
object ToastUtil {

    @JvmStatic
    fun show(msg: CharSequence?) = ViewUtils.showToast(msg)

    @JvmStatic
    fun showToast(msg: CharSequence?) = ViewUtils.showToast(msg)
}
