/*
 * Serializable request body carrying an id and payType, with two optional strings that default to
 * null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderBody(
    val id: Long,
    val payType: Int,
    val givingUserId: String? = null,
    val entrance_scenario: String? = null
){
    /**
     * Values expected in payType.
     */
    companion object{
        /**
         * 微信
         */
        const val TYPE_WX = 1

        /**
         * 支付宝
         */
        const val TYPE_ZFB = 2
    }
}
