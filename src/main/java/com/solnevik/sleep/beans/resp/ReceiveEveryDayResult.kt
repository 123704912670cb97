/*
 * Decodes an optional Reward list; every field defaults to null, so absent keys decode without
 * error.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveEveryDayResult(val reward: List<Reward>?=null){
    @Serializable
    data class Reward(
            val name: String? = null,
            val picture: String? = null,
            val num: Int? = null,
            val type: Int? = null
    )
}
