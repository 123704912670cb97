/*
 * Serializable config response carrying allowedType, which decodes to 0 when the key is missing.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PaperConfigResult(
    val allowedType: Int = 0
)
