/*
 * Decodes a reward payload with kotlinx.serialization into groups that each list item details.
 * Only the nested classes are Parcelable, so a group or item can go into a Bundle but the whole
 * result cannot.
 */
package com.solnevik.sleep.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class DormitoryAwardsResult(val rewardData: List<RewardData>? = null) {
    /**
     * These properties have no defaults, so under default Json settings each key must be present
     * in the input, though its value may be null.
     */
    @Serializable
    @Parcelize
    data class RewardData(
        val typeName: String?,
        val probability: Int?,
        val detailsData: List<DetailsData>?
    ) : Parcelable

    @Serializable
    @Parcelize
    data class DetailsData(
        val itmesId: String? = null,
        val name: String? = null,
        val picture: String? = null,
        val num: Int? = null,
        val type: Int? = null,
        val probability: Int? = null,
        val isUnlock: Boolean? = null
    ) : Parcelable
}
