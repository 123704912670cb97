/*
 * Serializable request body carrying a single integer sex field.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class GenderBody(
    val sex: Int
)
