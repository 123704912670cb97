/*
 * Serializable status response; an absent goodNight field decodes as 0.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 晚安结果 0不可发送 1可以发送 2超过最大值
 */
@Serializable
data class CanSayGoodNightResult(
    val goodNight: Int = 0
){
    /**
     * Codes other than 1, even unknown ones, count as not sendable.
     */
    fun isSend():Boolean = goodNight == 1
    fun overCount():Boolean = goodNight == 2
}
