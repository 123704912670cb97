package density


import dimen.dp
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment

/**
 * dp and sp to pixels, with the display metrics of what is given (a context, view or fragment) or
 * of the system when it has none.
 */
object DensityUtils {

    @JvmStatic
    fun metrics(source: Any?): DisplayMetrics {
        val resources: Resources? = when (source) {
            is Context -> source.resources
            is View -> source.resources
            is Fragment -> source.context?.resources
            is Resources -> source
            else -> null
        }
        return (resources ?: Resources.getSystem()).displayMetrics
    }

    @JvmStatic
    fun dpToPx(source: Any?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(source))

    @JvmStatic
    fun spToPx(source: Any?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(source))

    @JvmStatic
    fun dpSize(source: Any?, dp: Float): Float = dpToPx(source, dp)

    @JvmStatic
    fun dialogDpToPx(source: Any?, dp: Float): Float = dpToPx(source, dp)

    @JvmStatic
    fun dp2px(source: Any?, dp: Float): Float = dpToPx(source, dp)

    fun dp2pxInt(source: Any?, dp: Float): Int = dpToPx(source, dp).toInt()

    /** The text, or "" for null. */
    fun safeString(value: String?): String = value ?: ""

    @JvmStatic
    fun dp(source: Any?, dp: Float): Float = dpToPx(source, dp)
}
