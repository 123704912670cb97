/*
 * The rows' fields have defaults, but the list itself is nullable: an absent list decodes to null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** A page of followed users or fans. */
@Serializable
data class CommunityFollowResult(
    val detailsData: List<DetailsData>? = null
) {
    /**
     * isFocus is a var, so a row's follow state can change in place.
     */
    @Serializable
    data class DetailsData(
        val id: String = "",
        val nickName: String? = null,
        val headimgurl: String? = null,
        val pictureFrame: String? = null,
        var isFocus: Boolean = false
    )
}
