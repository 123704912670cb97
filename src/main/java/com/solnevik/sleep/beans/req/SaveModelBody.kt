/*
 * Serializable request body pairing a strictness flag with an integer sleepPatterns value; both
 * fields must be present.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SaveModelBody(
    val isStrict: Boolean,
    val sleepPatterns: Int
)
