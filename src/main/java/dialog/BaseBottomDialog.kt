package dialog


import extensions.show
import java.util.Calendar

/**
 * A clock face that its page drives: the alarm time to show, the current time, and the start of
 * its own ticking.
 */
interface BaseBottomDialog {
    fun setAlarmTime(time: String?)

    fun setCalendar(cal: Calendar?)

    fun start()
}
