/*
 * Serializable result listing alarm sounds; each entry carries choose, unlock and pay flags, plus
 * an isPlaying flag kept outside the constructor.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AlarmClockSoundsResult(
    val detailsData: List<DetailsData>? = null
) {
    @Serializable
    data class DetailsData(
        val id: Long? = null,
        val name: String? = null,
        val url: String? = null,
        var isChoose: Boolean? = null,
        val isUnlock: Boolean? = null,
        val payType: Int? = 0,
        val price:Long? = null
    ){
        // 不参与 equals/hashCode/toString/copy
        var isPlaying: Boolean = false

        //是否免费
        fun isFree():Boolean{
            // A null payType counts as not free; the default of 0 applies only when the field is
            // missing from the data.
            return payType != null && payType == 0
        }
    }
}
