/*
 * Carries one integer mode, decoded with kotlinx.serialization; with no default, a missing key
 * fails decoding.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepModelResult(
    val selfDisciplineMode:Int
)
