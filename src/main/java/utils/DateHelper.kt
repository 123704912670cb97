package utils

import app.alarm.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/** The date helpers (app.alarm.DateUtils) under the names the scene home calls them by. */
object DateHelper {
    @JvmField
    val DATE_TIME_FORMAT: SimpleDateFormat = DateUtils.dateTimeFormat

    fun parse(date: String?, format: SimpleDateFormat): Calendar = DateUtils.parseDate(date, format)

    fun format(calendar: Calendar?, format: SimpleDateFormat): String = DateUtils.formatDate(calendar, format)

    /** Hours, minutes, seconds and milliseconds from [start] to [end]. */
    fun diff(start: Calendar, end: Calendar): List<Long> = DateUtils.splitDuration(start, end)

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    fun currentTime(): String = DateUtils.getNowTimestamp()
}
