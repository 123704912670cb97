/*
 * Serializable holder of one String; userId is non-null, so decoding rejects a missing or null
 * value.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UserIdBody(
    val userId: String
)
