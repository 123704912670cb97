/*
 * Holds a post-detail response with a nullable details payload that can be serialized and
 * parcelled, and lets callers change its like state and counters in place.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import com.solnevik.sleep.beans.req.PublishPostBody
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.alarm.DateUtils

@Serializable
data class PostDetailResult(
    val detailsData: DetailsData?
) {

    @Serializable
    @Parcelize
    data class DetailsData(
        var commentNum: Long = 0,
        val content: String? = "",
        val headimgurl: String? = "",
        val id: String? = "",
        val ip: String? = "",
        val ipName: String? = "",
        var isFocus: Boolean = false,
        var isZan: Boolean = false,
        val level: Int? = 0,
        val nickName: String? = "",
        val picture: List<String>? = listOf(),
        val pictureFrame: String? = "",
        val plateId: Int? = 0,
        val plateName: String? = "",
        val titlePicture: String? = "",
        val userId: String? = "",
        var viewsNum: Long = 0,
        var zanNum: Long = 0,

        val createTime: String? = "",
        val audio: List<PublishPostBody.Audio> = listOf(),


        ) : Parcelable {

        /**
         * Clears the like flag and lowers zanNum by one. Calling like() and then this returns the
         * count to where it started, for example 5 to 6 and back to 5.
         */
        fun unlike() {
            this.isZan = false
            this.zanNum--
        }

        fun like() {
            this.isZan = true
            this.zanNum++
        }

        fun addCommentNum() {
            this.commentNum++
        }

        fun addViewsNum() {
            this.viewsNum++
        }

        /**
         * True when at least one audio entry exists. The default is an empty list, so a post
         * without audio is not a voice post.
         */
        val isVoice: Boolean
            get() = audio.isNotEmpty()


        /**
         * A null or empty createTime gives an empty string, so formatDateTimeString only gets text
         * to format.
         */
        fun fmtTime(): String {
            return if (createTime.isNullOrEmpty()) ""
            else DateUtils.formatDateTimeString(createTime, DateUtils.dotDateTimeFormat)
        }
    }
}
