/*
 * Models a serializable response listing authored items, each with detail entries, creator info
 * and players, and derives whether an item needs VIP given the session. Defaults let decoding
 * proceed when fields are absent.
 */
package com.solnevik.sleep.beans.resp

import app.alarm.UserSession
import kotlinx.serialization.Serializable

@Serializable
data class UserCreateResult(
    val authoringData: List<AuthoringData> = emptyList()
) {

    @Serializable
    data class AuthoringData(
        val createTime: String = "",
        val description: String = "",
        val detailData: List<WhiteNoiseResult.DetailsData> = emptyList(),
        val headimgurl: String = "",
        val pictureFrame: String = "",
        val titlePicture: String = "",
        val level:Int = 0,
        val id: Long = 0,
        val name: String = "",
        val nickName: String = "",
        val playsNum: Int = 0,
        val playUser: List<PlayUser> = emptyList()
    ){
        /**
         * True if any detail entry is VIP; an empty list gives false.
         */
        val hasVipItem get() = detailData.any { it.isVip }

        /**
         * Recomputed on every read, so it follows the session's current answer; true only when
         * some entry is VIP and UserSession.requireVip() returns false.
         */
        val needVip get() = hasVipItem && !UserSession.requireVip()
    }

    /**
     * Neither field has a default, so decoding fails if either is missing.
     */
    @Serializable
    data class PlayUser(
        val headimgurl: String,
        val nickName: String
    )
}
