/*
 * Applies FontHelper's number typeface to picker item views in both callbacks. Each view must be a
 * TextView or the cast throws.
 */
package app.ui.helpers2

import android.view.View
import android.widget.TextView
import com.solnevik.sleep.helpers.FontHelper
import me.simple.picker.PickerLayoutManager

class PickerFontListener() : PickerLayoutManager.a_2 {
    override fun a(view: View) {
        FontHelper.setLtyNumTypeface(view as TextView)
    }

    override fun c(view: View) {
        FontHelper.setLtyNumTypeface(view as TextView)
    }
}
