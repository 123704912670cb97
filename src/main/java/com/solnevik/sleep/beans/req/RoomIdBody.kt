/*
 * Serializable request body carrying one room id string, with no defaults.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class RoomIdBody(
    val roomId: String,
)
