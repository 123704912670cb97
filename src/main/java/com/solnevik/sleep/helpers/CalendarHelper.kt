package com.solnevik.sleep.helpers

import app.alarm.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/** Calendar parsing and formatting under the names the hostel and donate dialogs use, on DateUtils. */
object CalendarHelper {
    val yyyy_MM_dd: SimpleDateFormat get() = DateUtils.dateFormat

    val yyyy_MM_dd_chinese: SimpleDateFormat get() = DateUtils.chineseDateFormat

    fun getCalendar(): Calendar = Calendar.getInstance()

    /** A server time, yyyy-MM-dd HH:mm:ss. */
    fun parse(date: String?): Calendar = DateUtils.parseDate(date, DateUtils.dateTimeFormat)

    fun format(calendar: Calendar, format: SimpleDateFormat): String = DateUtils.formatDate(calendar, format)

    /** Whole days from [calendar] to now. */
    fun getIntervalDay(calendar: Calendar): Long = DateUtils.daysSince(calendar)
}
