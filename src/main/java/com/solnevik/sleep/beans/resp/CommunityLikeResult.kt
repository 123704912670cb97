/*
 * Serializable response model for a list of like records, each pointing at a post or a comment,
 * with helpers to format the record's creation time and classify it by type.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable
import app.alarm.DateUtils

@Serializable
data class CommunityLikeResult(val detailsData: List<DetailsData>?) {

    /**
     * Under default Json settings commentsId, postData and byCommentData have no defaults, so they
     * must be present though they may be null; other fields fall back to empty or zero.
     */
    @Serializable
    data class DetailsData(
        val id: String = "",
        val commentsId: String?,
        val type: Int = 0,
        val userId: String = "",
        val nickName: String = "",
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val ip: String = "",
        val ipName: String = "",
        val createTime: String = "",
        val postData: PostData?,
        val byCommentData: CommentData?,
        val level: Int = 0,
        val isVip: Boolean = false,
        val picture: String = "",
    ) {

        /**
         * Returns empty text for an empty createTime without calling DateUtils.
         */
        fun fmtTime(): String =
            if (createTime.isEmpty()) {
                ""
            } else {
                DateUtils.formatDateTimeString(createTime, DateUtils.dotDateTimeFormat)
            }

        /**
         * A type other than 0 or 1 makes both flags false.
         */
        val isLikeComment
            get() = type == 1

        val isLikePost
            get() = type == 0
    }

    @Serializable
    data class PostData(
        val id: String = "",
        val content: String = "",
        val userId: String = "",
        val nickName: String = ""
    )

    @Serializable
    data class CommentData(
        val id: String = "",
        val content: String = "",
        val userId: String = "",
        val nickName: String = "",
        val picture: String = ""
    )
}
