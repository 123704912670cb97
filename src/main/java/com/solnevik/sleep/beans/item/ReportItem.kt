/*
 * A report option with an integer type, its label and a mutable checked flag.
 */
package com.solnevik.sleep.beans.item

data class ReportItem(val type: Int, val text: String, var isChecked: Boolean = false)
