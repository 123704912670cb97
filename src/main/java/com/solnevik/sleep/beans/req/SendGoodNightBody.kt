/*
 * Request body for kotlinx.serialization whose three optional string fields all default to null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SendGoodNightBody(
    val userId: String? = null,
    val content: String? = null,
    val id: String? = null
)
