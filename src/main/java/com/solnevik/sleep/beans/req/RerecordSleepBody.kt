/*
 * Serializable request body holding start and end time strings, each optional when decoded.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class RerecordSleepBody(
    val startTime: String = "",
    val endTime: String = ""
)
