/*
 * A date entry that pairs week and date text with a mutable checked flag.
 */
package com.solnevik.sleep.beans.item

data class SleepAudioRecordDate(val week: String, val date: String, var isChecked: Boolean = false)
