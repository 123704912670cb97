/*
 * Posted as a Runnable, it gives a view inside a ConstraintLayout a fixed height and then makes it
 * visible.
 */
package app.dismiss

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutHeightRunnable(private val view: View, private val height: Int) : Runnable {
    override fun run() {
        // The cast throws ClassCastException if the view's parent is not a ConstraintLayout.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        view.layoutParams = params
        view.visibility = View.VISIBLE
    }
}
