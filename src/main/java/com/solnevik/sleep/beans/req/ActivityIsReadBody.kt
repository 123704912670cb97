/*
 * Serializable request body whose only field is an integer topId, with no default.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ActivityIsReadBody(
    val topId: Int,
)
