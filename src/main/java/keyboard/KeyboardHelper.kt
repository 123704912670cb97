package keyboard

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/**
 * The soft keyboard helpers the pages call, on utilcode's KeyboardUtils.
 */
object KeyboardHelper {

    @JvmStatic
    fun hideKeyboard(activity: Activity) = KeyboardUtils.hideSoftInput(activity)

    @JvmStatic
    fun hideKeyboardFor(view: View) = KeyboardUtils.hideSoftInput(view)

    @JvmStatic
    fun showSoftInput(view: View) = KeyboardUtils.showSoftInput(view)

    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = KeyboardUtils.isSoftInputVisible(activity)

    /**
     * [listener] gets the keyboard height in px each time it changes (0 when it closes).
     */
    @JvmStatic
    fun registerKeyboardListener(activity: Activity, listener: (Int) -> Unit) =
        KeyboardUtils.registerSoftInputChangedListener(activity) { height -> listener(height) }
}
