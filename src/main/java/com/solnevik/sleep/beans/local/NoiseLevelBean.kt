package com.solnevik.sleep.beans.local

/**
 * Plain value holder; equality and copy cover colorInt, title and content.
 */
data class NoiseLevelBean(
    val colorInt: Int,
    val title: String,
    val content: String,
) {
    // The names the speech record page reads these by.
    val color: Int get() = colorInt
    val desc: String get() = content
}
