/*
 * Serializable request body wrapping one non-null string id.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class IdBody(
    val id: String
)
