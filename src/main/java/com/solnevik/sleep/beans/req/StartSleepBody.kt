/*
 * Serializable request body with next start and end times, plus a time stamped at construction.
 */
package com.solnevik.sleep.beans.req

import app.alarm.DateUtils
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class StartSleepBody(
    val nextStartTime :String,
    val nextEndTime : String,
    @Required val time: String = DateUtils.instance.getNowTimestamp()
)
