/*
 * Serializable result of a blacklist query, holding the returned user entries plus a total count.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PaperBlackListResult(
    val detailData: List<DetailData> = emptyList(),
    val totalCount: Int = 0
) {
    /**
     * Every field defaults to an empty string, so a JSON entry missing a key still decodes.
     */
    @Serializable
    data class DetailData(
        val headimgurl: String = "",
        val nickName: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val userId: String = ""
    )
}
