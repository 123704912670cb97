/*
 * Holds a like-ranking response that kotlinx.serialization decodes and Android passes as a
 * Parcelable; each top-level block is nullable and defaults to null when absent.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LikeRankResult(
    val userData: UserItem? = null,
    val dormitoryData: UserItem? = null,
    val monthData: Data? = null,
    val totalData: Data? = null
) : Parcelable {
    /**
     * One ranking period, with zanData listing the entries; zanRanking is a var, so it can be
     * reassigned after decoding.
     */
    @Serializable
    @Parcelize
    data class Data(
        var zanRanking: Int = 0,
        val zanNum: Int = 0,
        val zanData: List<UserItem> = listOf()
    ) : Parcelable {
        // Serialized, but neither parcelled nor part of equals/hashCode/toString
        @IgnoredOnParcel
        var userData: UserItem? = null
    }

    /**
     * Missing JSON keys fall back to these defaults; only userId is non-null, and headImgUrl is
     * read from the headimgurl key.
     */
    @Serializable
    @Parcelize
    data class UserItem(
        val id: String? = null,
        val nickName: String? = null,
        val userId: String = "",
        @SerialName("headimgurl")
        val headImgUrl: String? = null,
        val pictureFrame: String? = null,
        val titlePicture: String? = null,
        val num: Int? = null,
        val ranking: Int? = null
    ) : Parcelable
}
