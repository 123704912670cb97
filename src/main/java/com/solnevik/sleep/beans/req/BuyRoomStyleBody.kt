/*
 * Serializable request body wrapping a list of id-count entries, each itself serializable.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class BuyRoomStyleBody(
    val buyData: List<BuyData>
){
    @Serializable
    data class BuyData(
        val id: Int,
        val num: Int
    )
}
