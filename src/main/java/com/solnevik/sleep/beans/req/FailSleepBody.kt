/*
 * Serializable request body holding the next start and end times as optional strings.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class FailSleepBody(
    val nextStartTime: String?,
    val nextEndTime: String?
)
