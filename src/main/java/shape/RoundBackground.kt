package shape

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Gives the view a solid background of color with corners of radius pixels. */
fun View.setRoundBackground(radius: Float, color: Int) {
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
    }
}
