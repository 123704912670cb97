package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The dormitory shop: the dormitory coins and the goods by type. */
@Serializable
data class ShopDataResult(
    val dormCoin: Long? = null,
    val detailsData: List<DetailsData>? = null
) {
    @Serializable
    data class DetailsData(
        val type: Int? = null,
        val typeName: String? = null,
        val typeData: List<TypeData>? = null
    ) {
        @Parcelize
        @Serializable
        data class TypeData(
            val id: Long? = null,
            val name: String? = null,
            val picture: String? = null,
            val describe: String? = null,
            val price: Int? = null,
            val isUnlock: Boolean? = null,
            val unlockLevel: Int? = null,
            /** 0 never expires; otherwise the goods last overdueDays days. */
            val overdueType: Int? = null,
            val overdueDays: Int? = null
        ) : Parcelable
    }
}
