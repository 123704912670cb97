package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** The texts shown at random while a tomato (focus) session runs. */
@Serializable
data class TomatoTextResult(
    val detailData: List<DetailData>? = null
) {
    @Serializable
    data class DetailData(val content: String? = null)
}
