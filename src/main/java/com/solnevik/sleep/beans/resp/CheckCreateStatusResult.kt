/*
 * Serializable response holding an integer status, defaulting to 1, and an optional message.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CheckCreateStatusResult(
    val status: Int = 1,
    val msg: String? = null,
)
