/*
 * Serializable request body pairing a numeric id with a required, non-null description.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PublishCreateBody(
    val id: Long,
    /**
     * 文章说明
     */
    val description: String
)
