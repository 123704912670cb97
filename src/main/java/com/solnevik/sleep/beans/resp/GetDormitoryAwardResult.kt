/*
 * Serializable response model in which every field is nullable and defaults to null, so keys
 * missing from the input decode to null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class GetDormitoryAwardResult(
    val rewardData: List<GuestResult>? = null,
) {

    @Serializable
    data class RewardData(
        val itmesId: String? = null,
        val name: String? = null,
        val picture: String? = null,
        val num: Int? = null,
        val type: Int? = null,
    )
}
