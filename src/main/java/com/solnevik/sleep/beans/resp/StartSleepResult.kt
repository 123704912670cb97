/*
 * Serializable response holding a single integer status.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * With no default, decoding fails when status is missing.
 */
@Serializable
data class StartSleepResult(
    val status: Int,
)
