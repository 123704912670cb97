package com.solnevik.sleep.beans.local

/**
 * Plain value holder; equality and copy cover color, title and desc.
 */
data class NoiseLevelBean(
    val color: Int,
    val title: String,
    val desc: String,
)
