/*
 * Serializable holder of one String; itemsId has no default, so decoding fails if it is absent.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UsePackageBody(
    val itemsId: String
)
