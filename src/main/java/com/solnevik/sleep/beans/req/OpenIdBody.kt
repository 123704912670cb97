/*
 * Serializable request body with openId and unionId, both allowed to be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class OpenIdBody(
    val openId: String?,
    val unionId: String?
)
