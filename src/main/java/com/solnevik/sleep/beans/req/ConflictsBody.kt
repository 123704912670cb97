package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/** The chosen side of a data conflict (id) with the login details it was found under. */
@Serializable
data class ConflictsBody(
    val id: String?,
    val loginType: Int?,
    val nickName: String?,
    val openId: String?,
    val sex: Int?,
    val province: String?,
    val city: String?,
    val country: String?,
    val headimgurl: String?,
    val unionId: String?
)
