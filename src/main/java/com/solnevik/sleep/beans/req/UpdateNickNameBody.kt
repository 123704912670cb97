/*
 * Serializable request body whose single non-null string is keyed nickName.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNickNameBody(
    val nickName: String,
)
