/*
 * Scrolls the wheel to minuteRef's minute plus 60 * 1000, a multiple of 60, so minute 7 gives
 * 60007, which is still 7 mod 60.
 */
package app.wheel

import kotlin.jvm.internal.Ref
import me.simple.ui.WheelRecyclerView

class MinuteScrollRunnable(val wheelView : WheelRecyclerView, val minuteRef: Ref.IntRef, private val mode : Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> { wheelView.scrollToPosition(minuteRef.element + 60 * 1000) }
            else -> wheelView.scrollToPosition(minuteRef.element + 60 * 1000)
        }
    }
}
