/*
 * Serializable single-flag response, where isNew falls back to false when the key is absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BoxNewResult(
    val isNew: Boolean = false,
)
