/*
 * Serializable model of a post's comment list, where each top-level comment carries its replies as
 * SecondaryComment entries. Both levels format createTime through DateUtils, and like and unlike
 * change a comment's isZan and zanNum in place.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable
import app.alarm.DateUtils

@Serializable
data class PostCommentResult(
    val detailsData: List<DetailsData>?
) {
    /**
     * The String? fields fall back to "" only when the key is absent, while an explicit JSON null
     * stays null; isZan and zanNum are the only mutable fields.
     */
    @Serializable
    data class DetailsData(
        val content: String? = "",
        val headimgurl: String? = "",
        val id: String? = "",
        val ip: String? = "",
        val ipName: String? = "",
        val isFocus: Boolean = false,
        var isZan: Boolean = false,
        val level: Int = 0,
        val nickName: String? = "",
        val pictureFrame: String? = "",
        val secondaryComments: List<SecondaryComment> = ArrayList(),
        val titlePicture: String? = "",
        val userId: String? = "",
        var zanNum: Long = 0,
        val createTime: String = "",
        val isVip: Boolean = false,
        val viewsNum: Long = 0,
        val picture:String = "",
    ) {
        @Serializable
        data class SecondaryComment(
            val id: String = "",
            val byId: String = "",
            val type: Int = 0,
            val content: String = "",
            val userId: String = "",
            val nickName: String = "",
            val headimgurl: String = "",
            val pictureFrame: String = "",
            val titlePicture: String = "",
            val byUserId: String = "",
            val byNickName: String = "",
            val ip: String = "",
            val ipName: String = "",
            val createTime: String = "",
            val zanNum: Long = 0,
            val level: Int = 0,
            val isVip: Boolean = false,
            val picture: String = "",
        ) {
            // 按 dotDateTimeFormat 格式化 createTime，为空时返回空串
            fun fmtTime(): String {
                if (createTime.isEmpty()) return ""
                // formatDateTimeString is an extension declared inside DateUtils, so with brings
                // it into scope.
                return with(DateUtils) { createTime.formatDateTimeString(dotDateTimeFormat) }
            }
        }

        // 按 dotDateTimeFormat 格式化 createTime，为空时返回空串
        fun fmtTime(): String {
            if (createTime.isEmpty()) return ""
            return with(DateUtils) { createTime.formatDateTimeString(dotDateTimeFormat) }
        }

        /**
         * Nothing checks isZan first, so two calls take zanNum from 5 to 7.
         */
        fun like() {
            isZan = true
            zanNum++
        }

        /**
         * Also unguarded: from zanNum 0 this yields -1.
         */
        fun unlike() {
            isZan = false
            zanNum--
        }
    }
}
