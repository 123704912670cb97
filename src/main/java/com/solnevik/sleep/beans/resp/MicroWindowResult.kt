/*
 * Serializable response carrying a status flag and optional order details, where defaults let
 * absent fields decode.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MicroWindowResult(
    val status: Int = 0,
    val orderData: OrderData? = null,
) {
    /**
     * Only status 1 allows showing, so the default 0 hides it.
     */
    fun canShow(): Boolean {
        return status == 1
    }


    @Serializable
    data class OrderData(
        val id: Long = 0,
        val originalPrice: Int = 0,
        val price: Double = 0.0,
        val picture: String = "",
        val iosGoodsId: String? = null,
    )
}
