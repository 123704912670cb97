/*
 * Pairs a grid cell's text with an integer color value.
 */
package com.solnevik.sleep.beans.item

data class SleepTaskGridItem(val itemText: String, val itemColor: Int)
