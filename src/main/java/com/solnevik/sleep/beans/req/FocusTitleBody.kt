/*
 * Serializable focus title payload whose nullable id, name and icon still default to non-null
 * values.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class FocusTitleBody(
    val id: Long? = 0L,
    val name: String? = "",
    val iconId: Int? = 0,
    val planSeconds: Int = 0
)
