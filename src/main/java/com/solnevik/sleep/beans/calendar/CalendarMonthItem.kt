/*
 * Wraps one Calendar as a value; equality and hashing follow that Calendar.
 */
package com.solnevik.sleep.beans.calendar

import java.util.Calendar

data class CalendarMonthItem(
    val calendar: Calendar
)
