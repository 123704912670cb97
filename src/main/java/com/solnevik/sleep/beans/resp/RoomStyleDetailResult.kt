/*
 * Models a decoded room style detail response: one DetailsData with counts, picture and a list of
 * MyClothesResult item entries.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoomStyleDetailResult(
    val detailsData: DetailsData = DetailsData()
) {
    /**
     * Defaults let absent JSON keys decode; the key itemDatas fills itemData.
     */
    @Serializable
    data class DetailsData(
        val id: Int = -0,
        val name: String = "",
        val picture: String = "",
        val sort: Int = 0,
        val totalNum: Int = 0,
        val unlockNum: Int = 0,

        @SerialName("itemDatas")
        val itemData: List<MyClothesResult.TypeData.DetailsData> = emptyList(),
    )
}
