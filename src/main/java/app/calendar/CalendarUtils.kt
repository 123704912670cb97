/*
 * Small calendar helpers: two-digit padding, month lengths for 1-based months, and the current
 * Calendar and its year.
 */
package app.calendar

import java.util.Calendar

object CalendarUtils {
    @JvmField
    val LONG_MONTHS = hashSetOf(1, 3, 5, 7, 8, 10, 12)

    fun formatTwoDigits(num: Int): String {
        return String.format("%02d", num)
    }

    fun daysInMonth(year: Int, month: Int): Int {
        return when {
            month in LONG_MONTHS -> 31
            // Gregorian leap rule: 2024 and 2000 give 29, 1900 gives 28.
            month == 2 -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            else -> 30
        }
    }

    fun getCalendar(): Calendar = Calendar.getInstance()

    fun getYear(calendar: Calendar): Int = calendar.get(Calendar.YEAR)
}
