package app.common

import android.graphics.Color
import android.widget.TextView

/** Small view helpers the code calls under this name. */
object CoroutineUtils {

    /** Sets the text colour of [view] from a "#RRGGBB" or "#AARRGGBB" string. */
    @JvmStatic
    fun setTextColorHex(view: TextView, colorHex: String) {
        view.setTextColor(Color.parseColor(colorHex))
    }
}
