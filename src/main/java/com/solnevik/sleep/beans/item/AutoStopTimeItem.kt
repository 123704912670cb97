/*
 * isChecked is a var in the primary constructor, so toggling it changes equals and hashCode.
 */
package com.solnevik.sleep.beans.item

data class AutoStopTimeItem(val num:Int,var isChecked:Boolean = false)
