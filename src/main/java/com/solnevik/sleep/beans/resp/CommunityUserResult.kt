/*
 * Holds one community user's profile as decoded by kotlinx.serialization, with defaults filling
 * most fields absent from the input.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Only id has no default, so default Json settings require it in the input; isFocus is var, so
 * follow state can change after decoding.
 */
@Serializable
data class CommunityUserResult(
    val id: String?,
    val nickName: String? = "",
    val headimgurl: String? = "",
    val level: Int = 0,
    val pictureFrame: String = "",
    val titlePicture: String = "",
    val createTime: String = "",
    val zanNum: Int = 0,
    val focusMeNum: Int = 0,
    val myFocusNum: Int = 0,
    val ip: String? = "",
    val ipName: String? = "",
    var isFocus: Boolean = false,
    val isVip: Boolean = false,
    val otherTitlePicture: List<String>? = null
)
