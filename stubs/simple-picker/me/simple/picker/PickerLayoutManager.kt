// Stand-in for simplepeng's PickerLayoutManager (not served): a vertical list layout whose centre
// item is the selected one; item listeners style the centre item and the others.
package me.simple.picker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class PickerLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    internal val fillListeners = mutableListOf<a_2>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        dispatchFill()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        dispatchFill()
        return scrolled
    }

    /** The child nearest the vertical centre. */
    internal fun centreView(): View? {
        val centre = height / 2
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = Math.abs((getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - centre)
            if (distance < bestDistance) {
                bestDistance = distance
                best = child
            }
        }
        return best
    }

    internal fun dispatchFill() {
        if (fillListeners.isEmpty()) return
        val centre = centreView()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            fillListeners.forEach { if (child === centre) it.a(child) else it.c(child) }
        }
    }

    /** Styles items: [a] for the selected (centre) item, [c] for the others. */
    interface a_2 {
        fun a(view: View)
        fun c(view: View)
    }
}
