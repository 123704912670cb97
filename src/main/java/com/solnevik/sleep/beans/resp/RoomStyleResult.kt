/*
 * Serializable room style response: a list of entries, each defaulting to id 0 and empty strings.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class RoomStyleResult(
    val detailsData: List<DetailsData> = listOf()
) {
    @Serializable
    data class DetailsData(
        val id: Int = 0,
        val name: String = "",
        val picture: String = ""
    )
}
