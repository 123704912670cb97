/*
 * Serializable data classes describe a VIP status response, whose outer result holds lists of the
 * nested donation and award types.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key may be absent when decoding.
 */
@Serializable
data class VipDataResult(
    val isVip: Boolean = false,
    val newUserTime: String? = "",
    val vipQqName: String = "",
    val donateData: List<DonateData>? = null,
    val donateDailyData: List<DonateAward>? = null,
    val donateMonthData: List<DonateAward>? = null
){
    /**
     * id, goldNum, tipNum, price and addMonth lack defaults, so decoding requires them.
     */
    @Serializable
    data class DonateData(
        val id: Long,
        val name: String?,
        val picture: String?,
        val goldNum: Int,
        val tipNum: Int,
        val price: Double,
        val isDefault: Boolean = false,
        val labelPicture: String? = null,
        val addMonth: Int,
        val rewardData: List<RewardData>? = null

    )
    @Serializable
    data class RewardData(
        val id: String?,
        val name: String?,
        val picture: String?,
        val num: Int?,
        val type: Int?,
        val maxNum: Int?,
    )
    /**
     * Only isReceive may be absent; other keys must appear, though possibly null.
     */
    @Serializable
    data class DonateAward(
        val id: Long?,
        val name: String?,
        val picture: String?,
        val num: Int?,
        val type: Int?,
        val isReceive: Boolean = false,
    )
}
