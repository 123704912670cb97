/*
 * Models a post-list response decoded by kotlinx.serialization: a nullable list of post entries
 * whose fields fall back to their defaults when absent, plus helpers for time formatting, like
 * state and voice detection.
 */
package com.solnevik.sleep.beans.resp

import app.alarm.DateUtils
import com.solnevik.sleep.beans.req.PublishPostBody
import kotlinx.serialization.Serializable

@Serializable
data class PostResult(
    val detailsData: List<DetailsData>?
) {
    /**
     * Fields declared var, such as the counters and the like and focus flags, can be changed in
     * place after decoding.
     */
    @Serializable
    data class DetailsData(
        var commentNum: Long = 0L,
        val content: String? = "",
        val createTime: String? = "",
        val headimgurl: String? = "",
        val id: String? = "",
        val ip: String? = "",
        val ipName: String? = "",
        var isFocus: Boolean = false,
        val level: Int? = 0,
        val nickName: String? = "",
        val picture: List<String>? = emptyList(),
        val pictureFrame: String? = "",
        val plateId: Int? = 0,
        val plateName: String? = "",
        val titlePicture: String? = "",
        val userId: String? = "",
        var viewsNum: Long = 0L,
        var zanNum: Long = 0L,
        var isZan: Boolean = false,
        val createTimestamp: Long? = null,
        val isVip: Boolean = false,
        var selfVisible: Int = 0,
        val audio: List<PublishPostBody.Audio> = emptyList()
    ) {

        /**
         * Skips DateUtils for a null or empty createTime and returns an empty string instead.
         */
        fun fmtTime(): String {
            return if (createTime.isNullOrEmpty()) "" else DateUtils.formatDateTimeString(
                createTime,
                DateUtils.dotDateTimeFormat
            )
        }

        /**
         * Sets the liked flag and raises zanNum by one; unlike reverses both.
         */
        fun like() {
            isZan = true
            zanNum++
        }

        fun unlike() {
            isZan = false
            zanNum--
        }

        fun isVoice(): Boolean {
            return audio.isNotEmpty()
        }
    }
}
