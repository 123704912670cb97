/*
 * Carries two nullable string lists, system and user, for kotlinx.serialization decoding.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class WhiteListResult(
    val sysData: List<String>?, // 系统数据
    val userData: List<String>? // 用户数据
)
