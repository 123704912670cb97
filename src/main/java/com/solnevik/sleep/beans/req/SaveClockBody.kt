/*
 * Serializable request body for a clock setting; clockId alone is mutable and may be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SaveClockBody(
    val clockTime: String,
    val isOpenClock: Boolean,
    var clockId: Long? = null,
    val moreSleep: Int,
)
