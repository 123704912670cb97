/*
 * A conversation page decoded from JSON. An absent list becomes an empty list, so callers can
 * iterate it without null checks.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** A page of slip-paper conversations, one row per other user. */
@Serializable
data class ChatListResult(
    val detailData: List<DetailData> = emptyList()
) {
    /**
     * An absent unreadNum reads as 0; other absent fields read as null.
     */
    @Serializable
    data class DetailData(
        val id: String? = null,
        val userId: String? = null,
        val nickName: String? = null,
        val headimgurl: String? = null,
        val pictureFrame: String? = null,
        val titlePicture: String? = null,
        val content: String? = null,
        val unreadNum: Int = 0,
        /** "yyyy-MM-dd HH:mm:ss". */
        val lastMsgTime: String? = null
    )
}
