package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MallClassResult(
    val id: Int,
    val name: String,
    val detailsData: List<DetailsData>
) {
    /**
     * A missing type key decodes as 0, while id and name are required.
     */
    @Serializable
    data class DetailsData(
        val id: Int,
        val name: String,
        var type: Int = 0
    ) {
        // Serialized, but kept out of equals, hashCode, toString and copy
        var mainId: Int = 0
    }
}
