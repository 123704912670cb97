/*
 * Serializable request body pairing a material id with a purchase count.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BuyMaterialsBody(
    val id: Long,
    val num: Int
)
