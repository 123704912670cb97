/*
 * Response model for favorites: a list of named groups, each holding white-noise detail items,
 * with every field defaulting to empty.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing favoritesData key decodes to an empty list instead of failing.
 */
@Serializable
data class LikeNoiseResult(val favoritesData: List<FavoritesData> = emptyList()) {
    @Parcelize
    @Serializable
    data class FavoritesData(
        val detailData: List<WhiteNoiseResult.DetailsData> = emptyList(),
        val id: Long = 0,
        val name: String = ""
    ) : Parcelable {
        // Serialized, but not written to the parcel
        var isChecked : Boolean = false
    }
}
