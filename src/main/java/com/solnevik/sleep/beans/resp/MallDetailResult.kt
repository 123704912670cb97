/*
 * Holds a mall detail response that can be decoded from JSON with kotlinx.serialization and passed
 * between Android components as a Parcelable. Each nested item carries its price data and a
 * mutable purchase count.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Any field absent from the JSON falls back to its default here.
 */
@Parcelize
@Serializable
data class MallDetailResult(
    val totalCount: Int = 0,
    val vipDiscount: Int? = null,
    val isVip: Boolean = false,
    val detailsData: List<DetailsData> = emptyList()
) : Parcelable {
    @Parcelize
    @Serializable
    data class DetailsData(
        val id: Long,
        val itemsId: String,
        val name: String,
        val picture: String?,
        val sort: Int,
        val payType: Int = 1,// 支付类型，3=人民币
        val price: Int,
        val maxNum: Int,
        var payNum: Int,
        val isPay: Boolean = false,
        val isUnlock: Boolean,
        val unlockLevel: Int,
        val labelPicture: String? = "",
        val tipOutputPer: Int? = 0,
        val isVipItems: Boolean = false,
        val useNum: Int = 0,
        val donateId: Long,
        val priceData: PriceData = PriceData()
    ) : Parcelable {

        /**
         * 会员折扣，默认 10，不写入 Parcel
         */
        var vipDiscount: Int = 10

        /**
         * The default payType of 1 gives false.
         */
        val payTypeIsRMB: Boolean
            get() = payType == 3

        @Parcelize
        @Serializable
        data class PriceData(
            val price: Double = 0.0
        ) : Parcelable

        /**
         * Because payNum is a constructor property, incrementing it changes this item's equals and
         * hashCode results.
         */
        fun addPayNum() {
            payNum++
        }
    }
}
