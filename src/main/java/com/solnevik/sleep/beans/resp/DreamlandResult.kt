package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so kotlinx.serialization decodes a missing list as empty.
 */
@Serializable
data class DreamlandResult(val detailsData: List<DetailsData> = emptyList()) {
    /**
     * Parcelable as well as Serializable, so one entry can be both decoded and passed through
     * Android parcels.
     */
    @Serializable
    @Parcelize
    data class DetailsData(
        val id: String = "",
        val picture: List<String> = emptyList(),
        val content: String = "",
        val createTime: String = "",
        val createTimestamp: Long = 0
    ) : Parcelable
}
