package app.widget

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Gives the view a solid background of [color] with corners of [radiusDp] dp, once it runs. */
class HighlightRunnable(private val view: View, private val color: Int, private val radiusDp: Int) : Runnable {
    override fun run() {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radiusDp * view.resources.displayMetrics.density
        }
    }
}
