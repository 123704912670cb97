/*
 * Holds decoded VIP gift options plus a show flag; every field has a default, so absent JSON keys
 * still decode.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class GivingVipDataResult(
    val isShow: Boolean = false,
    val donateData: List<DonateData> = emptyList(),
) {

    /**
     * isDefault is the only mutable field, so it can change after decoding.
     */
    @Serializable
    data class DonateData(
        val id: Long = 0L,
        val name: String = "",
        val picture: String = "",
        var isDefault: Boolean = false,
        val labelPicture: String = "",
        val addMonth: Int = 0
    )
}
