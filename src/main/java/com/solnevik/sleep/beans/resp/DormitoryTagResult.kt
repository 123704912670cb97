/*
 * Label list response; the list may be null, and a missing label id decodes as -1.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryTagResult(
    val label: List<Label>?,
) {
    @Serializable
    data class Label(
        val id: Long = -1L,
        val name: String,
    ) {
        var isChecked: Boolean = false        //选中
    }
}
