package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** The treasure box: groups, each with a title picture and its entries. */
@Serializable
data class BoxResult(
    val detailsData: List<DetailsData> = emptyList()
) {
    @Serializable
    data class DetailsData(
        val picture: String? = null,
        val detail: List<Detail> = emptyList()
    )

    @Serializable
    data class Detail(
        val name: String? = null,
        val picture: String? = null,
        val labelPicture: String = "",
        val url: String? = null
    )
}
