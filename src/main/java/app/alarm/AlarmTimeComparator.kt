/*
 * Orders alarm detail entries by clock time, parsing each hour-minute string to milliseconds and
 * comparing those; both arguments must be AlarmClockResult.DetailsData or the casts throw.
 */
package app.alarm

import com.solnevik.sleep.beans.resp.AlarmClockResult

class AlarmTimeComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val aMin = (a as AlarmClockResult.DetailsData).clockTime
        val bMin = (b as AlarmClockResult.DetailsData).clockTime
        val aTime = DateUtils.parseDate(aMin, DateUtils.hourMinuteFormat).timeInMillis
        val bTime = DateUtils.parseDate(bMin, DateUtils.hourMinuteFormat).timeInMillis
        return compareValues(aTime, bTime)
    }
}
