/*
 * Serializable request body pairing a string id with an integer type.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ReportStringBody(
    val id: String,
    val type: Int
)
