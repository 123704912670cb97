/*
 * Indexed text option; its mutable checked flag starts false and also counts in equality.
 */
package com.solnevik.sleep.beans.item

data class DormitoryFilterItem(val index: Int, val text: String, var isChecked: Boolean = false)
