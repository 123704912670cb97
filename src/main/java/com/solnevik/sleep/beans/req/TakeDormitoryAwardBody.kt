/*
 * Serializable request body carrying only a single id string.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class TakeDormitoryAwardBody(
    val id:String
)
