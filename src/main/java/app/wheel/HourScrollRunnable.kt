/*
 * Scrolls the wheel to hourRef's hour plus 24 * 1000, a multiple of 24, so hour 7 gives 24007,
 * which is still 7 mod 24.
 */
package app.wheel

import kotlin.jvm.internal.Ref
import me.simple.ui.WheelRecyclerView

class HourScrollRunnable(val wheelView : WheelRecyclerView, val hourRef: Ref.IntRef, private val mode : Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> { wheelView.scrollToPosition(hourRef.element + 24 * 1000) }
            else -> wheelView.scrollToPosition(hourRef.element + 24 * 1000)
        }
    }
}
