package app.callbacks

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * The binding view lookup (androidx.viewbinding.ViewBindings) under the name this package's
 * callers use.
 */
object ViewBindings {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    /** An unread badge showing [num] (hidden at 0). */
    @JvmStatic
    fun setNumber(targetView: TextView, num: Int) = targetView.setUnreadCount(num)

    /** Lets a text view shrink its text, uniformly, to fit its bounds. */
    @JvmStatic
    fun adapt(textView: TextView) =
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

    /** The drawable a lodger's check-in config names (0, no image, when the app has none by that name). */
    @JvmStatic
    fun configImageRes(configName: String?): Int {
        if (configName.isNullOrEmpty()) return 0
        val context = com.solnevik.sleep.App.context
        return context.resources.getIdentifier(configName, "drawable", context.packageName)
    }
}
