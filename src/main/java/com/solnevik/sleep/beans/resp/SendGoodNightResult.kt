/*
 * Decodes the reply to sending a good night; a missing status becomes 0, which neither check below
 * reports.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 发送晚安返回结果
 */
@Serializable
data class SendGoodNightResult(
    @SerialName("status")
    val status: Int = 0
){
    //是否包含非法内容
    fun hasIllegalContent():Boolean{
        return status == -2
    }

    //是否未绑定手机号
    fun unBindPhone():Boolean{
        return status == -1
    }
}
