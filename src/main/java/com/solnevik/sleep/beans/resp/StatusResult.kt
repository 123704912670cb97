/*
 * Serializable holder for one integer status.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * Status falls back to 0 when the key is absent.
 */
@Serializable
data class StatusResult(
    val status: Int = 0
)
