/*
 * Serializable response holding an optional list of rewards, each with nullable name, picture and
 * num fields that default to null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLicenseResult(
    val reward: List<Reward>? = null
) {
    @Serializable
    data class Reward(
        val name: String? = null,
        val picture: String? = null,
        val num: Int? = null
    )
}
