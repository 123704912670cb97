/*
 * Serializable request body holding one itemsId string, which may be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ItemsIdBody(
    val itemsId: String?,
)
