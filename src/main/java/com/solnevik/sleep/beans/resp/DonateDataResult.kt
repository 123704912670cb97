/*
 * Models a serialized response with VIP status, donation options and daily and monthly reward
 * lists; when decoding, any field missing from the payload takes its constructor default.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DonateDataResult(
    val isVip:Boolean = false,
    val newUserTime: String? = "",

    val vipQqName: String? = "123456789",

    /*
    * 是否赠送过gold
    * */
    val isDonate: Boolean? = null,

    val donateData: List<DonateData>? = null,

    val donateDailyData: List<DonateDailyData>? = null,

    val donateMonthData: List<DonateDailyData>? = null,

    val retentionPopoverData: RetentionPopoverResult? = null
) {

    /**
     * Used for both donateDailyData and donateMonthData; itemsId has no default, so a payload
     * without it fails to decode, and isReceive can still be changed after decoding.
     */
    @Serializable
    data class DonateDailyData(
        val id: Long? = null,
        val itemsId: String?,
        val name: String? = null,
        val picture: String? = null,
        /*
        * 数量
        * */
        val num: Int? = null,
        val type: Int? = null,
        var isReceive: Boolean? = false
    )

    /**
     * isDefault is a var, so it can be changed after decoding.
     */
    @Serializable
    data class DonateData(
        val id: Long? = null,
        val name: String? = null,
        val picture: String? = null,
        val goldNum: Int? = null,
        val tipNum: Int? = null,
        val price: Double? = null,
        val rewardData: List<RewardData>? = null,
        var isDefault: Boolean = false,
        val labelPicture: String? = null,
        val addMonth: Int = 0,
        val deductionData: DeductionData? = null,
        val deductionData156: DeductionData? = null
    ) {
        /**
         * Has no backing field, so it is not serialized; only an addMonth of exactly 999 gives
         * true.
         */
        val isForeverVip
            get() = addMonth == 999

        @Serializable
        data class DeductionData(
            val price: Double = 0.0,
            val endTime: String = ""
        )
        /**
         * maxNum has no default, so it must be present in the payload.
         */
        @Serializable
        data class RewardData(
            val id: String? = null,
            val name: String? = null,
            val picture: String? = null,
            val num: Int? = null,
            val type: Int? = null,
            val maxNum:Int?
        )
    }
}
