/*
 * Serializable response model; every field defaults to null, so missing JSON keys decode without
 * failing.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetainmentDataResult(
    val isPeopleNumOpenSpell: Boolean? =null,
    val userData: List<UserData>?=null,
){
    @Serializable
    data class UserData(
        val nickName: String? = null,
        @SerialName("headimgurl")
        val headImgUrl: String? = null,
    )
}
