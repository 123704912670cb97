/*
 * Serializable request body carrying phone, code and areaCode, all non-null strings.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginBody(
    val phone: String,
    val code: String,
    val areaCode: String
)
