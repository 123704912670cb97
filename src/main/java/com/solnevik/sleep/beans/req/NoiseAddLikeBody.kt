/*
 * Serializable body naming a list of DetailData entries; id stays null unless supplied.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class NoiseAddLikeBody(
    val name: String,
    val detailData: List<DetailData>,
    val id: Long? = null
) {
    /**
     * Only multiple has no default and must always be given.
     */
    @Serializable
    data class DetailData(
        val id: Long = 0,
        val volume: Int = 0,
        val multiple: Float,
    )
}
