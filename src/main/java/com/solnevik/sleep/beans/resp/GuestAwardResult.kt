/*
 * Describes a decoded award response that reuses the reward item type, with a time range, two
 * codes, a name and a picture.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only reward defaults to null; the other nullable fields have no default, so decoding with
 * default settings expects each key present.
 */
@Serializable
data class GuestAwardResult(
    @SerialName("reward")
    val reward: List<RewardResult.Reward>? = null,
    @SerialName("startTime")
    val startTime: String?,
    @SerialName("endTime")
    val endTime: String?,
    @SerialName("jdCode")
    val jdCode: String?,
    @SerialName("lkCode")
    val lkCode: String?,
    @SerialName("name")
    val name: String?, //名称
    @SerialName("headPicture")
    val headPicture: String?, //头像

)
