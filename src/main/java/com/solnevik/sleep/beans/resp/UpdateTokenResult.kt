/*
 * Serializable response holding one nullable token, which defaults to null when the input omits
 * it.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTokenResult(
    val token: String? = null
)
