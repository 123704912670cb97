/*
 * Serializable request body wrapping one required Long id for decoding.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class LongIdBody(
    val id: Long,
)
