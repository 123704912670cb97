/*
 * Serializable response holding area code entries grouped by index; defaults let absent JSON
 * fields decode as empty.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class AreaCodeResult(
    val detailData: List<DetailData> = emptyList(),
) {
    @Serializable
    data class DetailData(
        val index: String = "",
        val details: List<Detail> = emptyList(),
    )

    @Serializable
    data class Detail(
        var index: String = "",
        val name: String = "",
        val code: String = "",
    )
}
