/*
 * Serializable request body carrying a single non-null orderId string.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class OrderIdBody(
    val orderId: String
)
