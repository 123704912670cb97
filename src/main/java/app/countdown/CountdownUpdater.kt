/*
 * Writes the time left until endTime into the text view, and reports any failure instead of
 * throwing it.
 */
package app.countdown

import android.widget.TextView
import app.alarm.DateUtils
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar

class CountdownUpdater(val endTime : String, val timeView : TextView) : Runnable {
    override fun run() {
        try {
            val curDate = Calendar.getInstance()
            val endDate = DateUtils.parseDate(endTime, DateUtils.dateTimeFormat)
            val (_, hour, minute, second) = DateUtils.splitDuration(curDate, endDate)
            // Hours and minutes are padded to two digits, so 5 and 7 give 05:07, and the third
            // field is second / 100.
            timeView.text = String.format("%s:%s:%s", String.format("%02d", hour), String.format("%02d", minute), second / 100)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }
}
