/*
 * Holds one text string, which is empty by default.
 */
package com.solnevik.sleep.beans.item

data class TextItemBean(val text: String = "")
