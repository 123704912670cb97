/*
 * Serializable request body pairing a non-null phone string with its areaCode.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PhoneBody(
    val phone: String,
    val areaCode: String
)
