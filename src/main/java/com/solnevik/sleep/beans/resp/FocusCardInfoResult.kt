/*
 * Models a focus card response, one item and its list of price options, decodable with
 * kotlinx.serialization and passable between Android components as a Parcelable; default values
 * let decoding succeed when fields are absent.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FocusCardInfoResult(
    val itemData: ItemData = ItemData(),
    val priceData: List<PriceData> = listOf()
) : Parcelable {
    @Serializable
    @Parcelize
    data class ItemData(
        val id: String = "",
        val name: String = "",
        val num: Int = 0,
        val picture: String = ""
    ) :Parcelable

    /**
     * Because isSelect is skipped when parceling, a PriceData rebuilt from a Parcel starts with
     * isSelect false.
     */
    @Serializable
    @Parcelize
    data class PriceData(
        val id: Long = 0L,
        val iosGoodsId: String = "",
        val name: String = "",
        val picture: String = "",
        val price: Double = 0.0
    ):Parcelable {
        // Selection state; serialized but not written to a Parcel
        @IgnoredOnParcel
        var isSelect: Boolean = false
    }
}
