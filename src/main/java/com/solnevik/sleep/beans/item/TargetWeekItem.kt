/*
 * A weekday option with a label, a day-of-week number and a mutable selection flag.
 */
package com.solnevik.sleep.beans.item

data class TargetWeekItem(val text: String, val dayOfWeek: Int, var isSelected: Boolean = false)
