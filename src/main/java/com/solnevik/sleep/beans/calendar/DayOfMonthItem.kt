/*
 * Pairs a Calendar with a nullable day label and a mutable inMonth flag, false by default.
 */
package com.solnevik.sleep.beans.calendar

import java.util.Calendar

data class DayOfMonthItem(
    val calendar: Calendar,
    val dayOfMonth: String?,
    var inMonth: Boolean = false
)
