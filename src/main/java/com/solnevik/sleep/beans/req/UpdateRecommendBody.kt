/*
 * Serializable holder of one Int; kotlinx.serialization reads and writes it under the key
 * personRecom.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateRecommendBody(
    val personRecom: Int
)
