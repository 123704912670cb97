package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 * 金币
 */
@Serializable
data class GoldNumResult(
    val goldNum: Long,
    val tipNum: Long,
)
