/*
 * Describes a decoded response holding a list of text entries, each carrying one content string.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoodNightTextResult(
    @SerialName("detailsData")
    val detailsData: List<DetailsData> = listOf(),
) {
    /**
     * Absent keys fall back to defaults: an empty list above, an empty string here.
     */
    @Serializable
    data class DetailsData(
        @SerialName("content")
        val content: String = "",
    )
}
