/*
 * Serializable request body carrying a single integer lifeStage value when encoded.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class LifeStageBody(
    val lifeStage: Int,
)
