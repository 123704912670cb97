/*
 * Style option whose mutable checked and showVip flags both start false.
 */
package com.solnevik.sleep.beans.item

data class HomeStyleItem(
    val type: Int,
    val resId: Int,
    val name: String,
    var isChecked: Boolean = false,
    var showVip: Boolean = false
)
