/*
 * Styles a picker row's name TextView through the same two callbacks as the hour wheel, except
 * that a also uses a fixed color, so the wheel view is used only for density conversion.
 */
package app.ui.picker

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import density.DensityUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.wheelview.MinuteWheelView
import me.simple.picker.PickerLayoutManager

class MinuteHighlighter(
    val wheelView: MinuteWheelView
) : PickerLayoutManager.a_2 {

    override fun a(view: View) {
        view.findViewById<TextView>(R.id.name)?.apply {
            setTextColor(Color.parseColor("#6F594C"))
            // The sizes are 24dp in a and 21dp in c, converted to pixels before use.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(wheelView, 24f))
        }
    }

    override fun c(view: View) {
        view.findViewById<TextView>(R.id.name)?.apply {
            setTextColor(Color.parseColor("#B36F594C"))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(wheelView, 21f))
        }
    }
}
