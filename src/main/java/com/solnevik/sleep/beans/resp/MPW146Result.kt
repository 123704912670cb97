/*
 * Serializable response with two optional Detail entries and a retention flag, each defaulted when
 * absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MPW146Result(
    val dztc: Detail? = null,
    val syytxz: Detail? = null,
    val retentionBonus: Boolean = false,
) {
    /**
     * Missing detail fields decode as empty strings.
     */
    @Serializable
    data class Detail(
        val picture: String = "",
        val url: String = "",
        val name: String = "",
    )
}
