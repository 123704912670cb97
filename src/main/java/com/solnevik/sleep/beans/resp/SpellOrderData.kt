/*
 * Serializable response record holding prices, an end time and other users' nickName and
 * headimgurl entries.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so missing keys still decode; only isOk is var, mutable
 * afterwards.
 */
@Serializable
data class SpellOrderData(
    val id: Long? = null,
    val nickName: String? = null,
    val headimgurl: String? = null,
    val originalPrice: Double? = null,
    val price: Double? = null,
    val iosGoodsId: String? = null,
    val endTime: String? = null,
    var isOk: Boolean? = null,
    val otherUserData: List<OtherUserData?>? = null
) {
    @Serializable
    data class OtherUserData(
        val nickName: String? = null,
        val headimgurl: String? = null
    )
}
