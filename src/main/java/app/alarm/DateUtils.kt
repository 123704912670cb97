/*
 * Date helpers built on single shared SimpleDateFormat instances in the China locale: they parse
 * strings and "HH:mm" times into Calendars, format them back, name weekdays, split durations and
 * count days. parseDate never throws; it reports errors through NetHelper and falls back to the
 * current time. parseTimeOnDate lets parse failures reach the caller. Many members are second
 * names for others (DATE_FORMAT, timePattern, displayPattern, copy, format, getInstance) and point
 * at the very same objects. A timeZone or pattern change on one format is therefore seen by every
 * caller and alias.
 */
package app.alarm

import com.solnevik.sleep.nets.NetHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

object DateUtils {
  private val zhLocale = Locale.CHINA

  /**
   * Monday-first; getWeekdayIndex minus one selects the slot in both arrays.
   */
  @JvmField val weekdayShortNames = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周天")
  @JvmField val weekdayFullNames = arrayOf(
      "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"
  )

  @JvmField val monthDayFormat = SimpleDateFormat("MM月dd日", zhLocale)
  @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", zhLocale)
  @JvmField val yearMonthFormat = SimpleDateFormat("yyyy年MM月", zhLocale)
  @JvmField val chineseDateFormat = SimpleDateFormat("yyyy年MM月dd日", zhLocale)
  @JvmField val dateTimeMinuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", zhLocale)
  @JvmField val dotDateTimeFormat = SimpleDateFormat("yyyy.MM.dd-HH:mm", zhLocale)
  @JvmField val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", zhLocale)
  private val colonMonthDayFormat = SimpleDateFormat("MM:dd", zhLocale)
  @JvmField val slashMonthDayFormat = SimpleDateFormat("MM/dd", zhLocale)
  @JvmField val dashMonthDayFormat = SimpleDateFormat("MM-dd", zhLocale)
  @JvmField val monthDayTimeFormat = SimpleDateFormat("MM-dd HH:mm", zhLocale)
  @JvmField val timeFormat = SimpleDateFormat("HH:mm:ss", zhLocale)
  @JvmField val hourMinuteCompactFormat = SimpleDateFormat("HHmm", zhLocale)
  @JvmField val timeCompactFormat = SimpleDateFormat("HHmmss", zhLocale)
  /**
   * Unlike the others this is a var; displayPattern keeps the instance held when the object was
   * created, so reassigning this later does not change displayPattern.
   */
  @JvmField var hourMinuteFormat = SimpleDateFormat("HH:mm", zhLocale)
  private val minuteSecondFormat = SimpleDateFormat("mm分ss秒", zhLocale)
  @JvmField val compactDateFormat = SimpleDateFormat("yyyyMMdd", zhLocale)
  @JvmField val slashDateFormat = SimpleDateFormat("yyyy/MM/dd", zhLocale)
  @JvmField val dotDateFormat = SimpleDateFormat("yyyy.MM.dd", zhLocale)

  /** The names callers use for this object, its clock and its formats. */
  @JvmStatic @get:JvmName("instanceValue") val instance: DateUtils get() = this
  /**
   * The same instance as dateFormat, not a copy.
   */
  @JvmField val DATE_FORMAT = dateFormat
  /**
   * Recomputed from the clock on every read.
   */
  val nowTimestamp: String @JvmName("nowTimestamp") get() = getNowTimestamp()
  fun formatDateTimeStr(calendar: Calendar?): String = formatDateTime(calendar)
  fun parse(date: String?, sdf: SimpleDateFormat): Calendar = parseDate(date, sdf)
  /**
   * The extension form of formatDateTimeString gets its own JVM name so it does not clash with the
   * static two-argument method of the same name.
   */
  @JvmName("formatDateTimeStringOf")
  fun String?.formatDateTimeString(fromFormat: SimpleDateFormat): String = formatDateTimeString(this, fromFormat)

  /**
   * reformatDate takes the output format first, so this parses value as yyyy-MM-dd HH:mm:ss and
   * writes it in fromFormat.
   */
  @JvmStatic
  fun formatDateTimeString(value: String?, fromFormat: SimpleDateFormat): String {
    return reformatDate(value, fromFormat, dateTimeFormat)
  }

  @JvmStatic
  fun formatDateTime(calendar: Calendar?): String {
    return formatDate(calendar, dateTimeFormat)
  }

  @JvmStatic
  fun getCurrentWeekday(): String {
    return getWeekdayName(Calendar.getInstance())
  }

  /**
   * parseTimeOnDate reads only the date part of startTime, so "07:30" yields today at 07:30:00.
   */
  @JvmStatic
  fun parseTodayTime(time: String): Calendar {
    val startTime = Calendar.getInstance()
    startTime[Calendar.HOUR_OF_DAY] = 0
    startTime[Calendar.MINUTE] = 0
    startTime[Calendar.SECOND] = 0
    return parseTimeOnDate(time, startTime)
  }

  /**
   * Copies only the instant into a new Calendar in the default zone; the source's own time zone is
   * not carried over.
   */
  fun copyCalendar(calendar: Calendar): Calendar {
    val copy = Calendar.getInstance()
    copy.time = calendar.time
    return copy
  }

  fun reformatDate(value: String?, outputFormat: SimpleDateFormat, inputFormat: SimpleDateFormat): String {
    if (value.isNullOrEmpty()) {
      return ""
    }
    // parseDate already swallows parse errors and returns now, so an unreadable value comes back
    // as the current time in outputFormat.
    return try {
      formatDate(parseDate(value, inputFormat), outputFormat)
    } catch (error: Throwable) {
      NetHelper.reportError(error)
      ""
    }
  }

  fun getNowTimestamp(): String {
    val now = Calendar.getInstance()
    return dateTimeFormat.format(now.time)
  }

  fun parseEndTime(startTime: Calendar, time: String): Calendar {
    val endTime = parseTimeOnDate(time, startTime)
    // The check is strictly before, so an end equal to start stays on the same day. Example: start
    // 23:00 and "06:30" parse to 06:30 on the start's date, which is earlier, so the end moves to
    // 06:30 the next day.
    if (endTime.before(startTime)) {
      endTime.add(Calendar.DAY_OF_YEAR, 1)
    }
    return endTime
  }

  fun getWeekdayName(calendar: Calendar): String {
    val weekday = getWeekdayIndex(calendar)
    // The index runs 1..7 from Monday, so Monday uses slot 0 and Sunday slot 6.
    return weekdayShortNames[weekday - 1]
  }

  fun getWeekdayFullName(calendar: Calendar): String {
    val weekday = getWeekdayIndex(calendar)
    return weekdayFullNames[weekday - 1]
  }

  /**
   * Returns end minus start as [hours, minutes, seconds, millis]. Example: 3,725,500 ms gives 3725
   * s, which is 1 h with 125 s left, then 2 min and 5 s, and 3,725,500 − 5,000 − 120,000 −
   * 3,600,000 = 500 ms. A negative span gives all zeros.
   */
  fun splitDuration(startTime: Calendar, endTime: Calendar): List<Long> {
    val parts = ArrayList<Long>()
    var absoluteSeconds = (endTime.timeInMillis - startTime.timeInMillis) / 1000
    // Float division then floor; a negative span floors below zero, hence the clamp.
    var hours = floor(absoluteSeconds / 60f / 60).toLong()
    if (hours < 0) {
      hours = 0
    }
    absoluteSeconds -= hours * 3600
    var minutes = absoluteSeconds / 60
    if (minutes < 0) {
      minutes = 0
    }
    absoluteSeconds -= minutes * 60
    var seconds = absoluteSeconds
    if (seconds < 0) {
      seconds = 0
    }
    // The leftover milliseconds after the whole hours, minutes and seconds are taken off.
    var absoluteMillis = endTime.timeInMillis - startTime.timeInMillis - seconds *
        1000 - minutes * 1000 * 60 - hours * 1000 * 3600
    if (absoluteMillis < 0) {
      absoluteMillis = 0
    }
    parts.add(hours)
    parts.add(minutes)
    parts.add(seconds)
    parts.add(absoluteMillis)
    return parts
  }

  /**
   * Null or empty gives 0. The value is read as yyyy-MM-dd HH:mm:ss, and an unparseable one falls
   * back to now, which also gives 0.
   */
  fun daysSinceString(value: String?): Long {
    if (value.isNullOrEmpty()) {
      return 0
    }
    return daysSince(parseDate(value, dateTimeFormat))
  }

  fun daysSince(calendar: Calendar): Long {
    val now = Calendar.getInstance()
    val seconds = (now.timeInMillis - calendar.timeInMillis) / 1000
    // Whole days by truncating division: 47 hours ago gives 1, and a future calendar gives 0 or a
    // negative count.
    return seconds / 60 / 60 / 24
  }

  fun isSameDay(
      calendar1: Calendar?,
      calendar2: Calendar?
  ): Boolean {
    // A null on either side gives false.
    return calendar1 != null && calendar2 != null &&
        calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
        calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
        calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
  }

  fun isYesterday(
      calendar1: Calendar?,
      calendar2: Calendar?
  ): Boolean {
    // True only when both share year and month and the first is exactly one day of the year after
    // the second, so argument order matters.
    return calendar1 != null && calendar2 != null &&
        calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
        calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
        calendar1[Calendar.DAY_OF_YEAR] - calendar2[Calendar.DAY_OF_YEAR] == 1
  }

  fun parseTimeOnDate(
      time: String,
      date: Calendar
  ): Calendar {
    return try {
      val result = Calendar.getInstance()
      // Joins the calendar's yyyy-MM-dd with time and reads the result as yyyy-MM-dd HH:mm, so
      // time must begin with HH:mm; seconds come out as 0, and a time that doesn't parse throws to
      // the caller.
      val ret = dateTimeMinuteFormat.parse("${dateFormat.format(date.time)} $time")
      result.time = ret!!
      result
    } catch (t: Throwable) {
      throw t
    }
  }

  /**
   * Returns a new format that no other caller shares, fixed to GMT so that values are not shifted
   * by the device zone.
   */
  fun createGmtFormat(inputFormat: String): SimpleDateFormat {
    val format = SimpleDateFormat(inputFormat, zhLocale)
    format.timeZone = gmtTimeZone
    return format
  }

  fun parseDate(
      date: String?,
      sdf: SimpleDateFormat
  ): Calendar {
    // Null or empty gives the current time, not an error.
    if (date.isNullOrEmpty()) return Calendar.getInstance()
    return try {
      val cal = Calendar.getInstance()
      // A null parse result also becomes now; a thrown parse error is reported and likewise
      // returns now.
      cal.time = sdf.parse(date) ?: Date()
      cal
    } catch (ex: Throwable) {
      NetHelper.reportError(ex)
      Calendar.getInstance()
    }
  }

  fun formatDate(
      calendar: Calendar?,
      sdf: SimpleDateFormat
  ): String {
    return if (calendar == null) "" else sdf.format(calendar.time)
  }

  fun getHourOfDay(calendar: Calendar) = calendar[Calendar.HOUR_OF_DAY]

  fun getWeekdayIndex(calendar: Calendar): Int {
    val weekday = calendar[Calendar.DAY_OF_WEEK]
    // Calendar counts Sunday as 1 and Saturday as 7; this remaps to Monday 1 through Sunday 7,
    // e.g. Saturday 7 becomes 6.
    return if (weekday == Calendar.SUNDAY) 7 else weekday - 1
  }

  /**
   * Looks the zone up again on each read.
   */
  val gmtTimeZone: TimeZone
    get() = TimeZone.getTimeZone("GMT+00:00")

  /** The GMT zone under the call form some callers use. */
  @JvmName("gmtTimeZoneOf")
  fun getGmtTimeZone(): TimeZone = gmtTimeZone

  /** The zone durations are read in (GMT), under the name the older target editor uses. */
  fun getTimeZone(): TimeZone = gmtTimeZone

  /** An "HH:mm" time on today's date, under the name the target page uses. */
  fun parseTime(time: String): Calendar = parseTodayTime(time)

  /** A calendar in [sdf], under the name the nap result uses. */
  fun toDateFormat(calendar: Calendar?, sdf: SimpleDateFormat): String = formatDate(calendar, sdf)

  // the names the flip clock page uses: the nap start time's format, the shown format, a copy,
  // a format and the next-day roll
  @JvmField val timePattern = dateTimeFormat
  @JvmField val displayPattern = hourMinuteFormat
  fun copy(calendar: Calendar): Calendar = copyCalendar(calendar)
  fun format(calendar: Calendar?, sdf: SimpleDateFormat): String = formatDate(calendar, sdf)

  /** Rolls [end] to the next day when it falls before [start]. */
  fun adjustDate(start: Calendar, end: Calendar) {
    if (end.before(start)) end.add(Calendar.DAY_OF_YEAR, 1)
  }

  /** The utils under the instance form some callers use. */
  fun getInstance(): DateUtils = this

  /** A calendar as date and time, for logs; "" for null. */
  fun calendarToString(calendar: Calendar?): String = formatDate(calendar, dateTimeFormat)

  /** The plain date format (yyyy-MM-dd) that dates from the server use. */
  @JvmField val defaultDateFormat = dateFormat

  /** The date-time format (yyyy-MM-dd HH:mm:ss) under the constant name some callers use. */
  @JvmField val DATE_TIME_FORMAT = dateTimeFormat
}
