/*
 * Serializable request body carrying one integer indexStyle value.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class IndexStyleBody(
    val indexStyle: Int
)
