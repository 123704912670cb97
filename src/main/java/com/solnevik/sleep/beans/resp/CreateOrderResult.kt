package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * orderId must always be present; payType and payStr may arrive as null.
 */
@Serializable
data class CreateOrderResult(
    val orderId: String,
    val payType: Int?,
    val payStr: String?,
) {
    /** The order id under the name the spell-order payment reads. */
    val id: String get() = orderId
}
