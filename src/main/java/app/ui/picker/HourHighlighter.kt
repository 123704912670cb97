/*
 * Styles the TextView with id name inside a picker row through two callbacks: a gives it the
 * wheel's selectColor at 24dp, and c gives it a fixed color at 21dp.
 */
package app.ui.picker

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import density.DensityUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import me.simple.picker.PickerLayoutManager

class HourHighlighter(
    val wheelView: HourMinuteWheelView
) : PickerLayoutManager.a_2 {
    override fun a(view: View) {
        view.findViewById<TextView>(R.id.name)?.apply {
            setTextColor(wheelView.selectColor)
            // dpToPx converts with the wheel view's density, so the size is passed in pixel units;
            // a row with no name view is left unchanged.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                DensityUtils.dpToPx(wheelView, 24f)
            )
        }
    }

    override fun c(view: View) {
        view.findViewById<TextView>(R.id.name)?.apply {
            setTextColor(Color.parseColor("#B36F594C"))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                DensityUtils.dpToPx(wheelView, 21f)
            )
        }
    }
}
