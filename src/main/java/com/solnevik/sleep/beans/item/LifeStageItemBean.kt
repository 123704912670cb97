/*
 * Named, numbered option with a mutable checked flag that starts false.
 */
package com.solnevik.sleep.beans.item

data class LifeStageItemBean(val name: String, val num: Int, var isChecked: Boolean = false)
