package com.solnevik.sleep.beans.item

/**
 * Mutable isChecked and showVip take part in data-class equality.
 */
data class HomeStyleItem(
    val type: Int,
    val resId: Int,
    val name: String,
    var isChecked: Boolean = false,
    var showVip: Boolean = false
)

/** The style pickers' form: the picture as imageResId, and isDIY for the style that needs VIP. */
fun HomeStyleItem(type: Int, imageResId: Int, name: String, isChecked: Boolean, isDIY: Boolean) =
    HomeStyleItem(type, imageResId, name, isChecked, showVip = isDIY)
