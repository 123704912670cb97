/*
 * text and num are fixed and only isChecked changes, but isChecked still counts in equality.
 */
package com.solnevik.sleep.beans.item

data class CheckInLifeItem(val text:String,val num:Int, var isChecked:Boolean = false)
