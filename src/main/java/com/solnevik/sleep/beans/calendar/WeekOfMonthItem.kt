/*
 * Holds two Calendars, monthCalendar and calendar; equality compares both.
 */
package com.solnevik.sleep.beans.calendar

import java.util.Calendar

data class WeekOfMonthItem(
    val monthCalendar: Calendar,
    val calendar: Calendar
)
