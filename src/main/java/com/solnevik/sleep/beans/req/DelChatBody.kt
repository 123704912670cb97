/*
 * Serializable body; both string fields are optional, defaulting to null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DelChatBody(
    val id:String? = null,
    val userId:String? = null
)
