/*
 * Serializable refund request pairing an AliPay code with a payment type.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class RefundBody(
    val a: AliPay,
    val payType: Int
){
    /**
     * Candidate values for payType.
     */
    companion object{
        const val TYPE_ZFB=2
        const val TYPE_WX=1
    }
    @Serializable
    data class AliPay(
        val code: String
    )
}
