/*
 * Serializable request body with one integer moreSleep that takes 0 when not given.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AlarmClockSettingBody(
    val moreSleep: Int = 0,
)
