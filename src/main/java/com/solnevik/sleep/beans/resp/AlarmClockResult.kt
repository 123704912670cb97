/*
 * Serializable list of alarms, where each entry picks a ring source from a chosen or a custom URL.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class AlarmClockResult(
    val detailsData: List<DetailsData> = emptyList(),
) {

    @Serializable
    data class DetailsData(
        val id: Int = 0,
        var isOpenClock: Boolean = false,
        val clockTime: String = "",
        val chooseClockId: Long = 0,
        val chooseClockName: String? = "",
        val chooseClockUrl: String? = "",
        val isDefault: Boolean = false,
        val customClockName: String? = null,
        val customClockUrl: String? = null
    ) {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it.
         */
        var isRang: Boolean = false

        /**
         * Has no backing field, so it is never serialized; a null or empty customClockUrl falls
         * back to chooseClockUrl.
         */
        val ringUrlOrPath: String?
            get() = if (customClockUrl.isNullOrEmpty()) chooseClockUrl else customClockUrl
    }
}
