/*
 * Serializable request body with one non-null string field, headimgurl.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAvatarBody(
    val headimgurl: String,
)
