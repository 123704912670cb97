/*
 * Serializable request body with one integer id that takes 0 when not given.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AlarmClockBody(
    val id: Int = 0, //闹钟Id
)
