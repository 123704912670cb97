package widget

import java.util.Calendar

/** A clock face the flip clock page can switch between the time of day and counting up. */
interface ClockView {
    /** Counts up from [calendar]. */
    fun start(calendar: Calendar)

    /** Back to the time of day. */
    fun stop()
}
