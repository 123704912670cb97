/*
 * Serializable response model for a total count and a list of message entries; every field has a
 * default, so missing JSON keys decode to zero, empty text or an empty list.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MsgResult(
    val totalCount: Int = 0,
    val detailsData: List<DetailsData> = emptyList()
) {
    @Serializable
    data class DetailsData(
        val id: Int = 0,
        val userId: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val createTime: String = "",
        val type: Int = 0,
        val msg: String = ""
    )
}
