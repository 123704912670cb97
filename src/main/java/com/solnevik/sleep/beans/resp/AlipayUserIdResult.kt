package com.solnevik.sleep.beans.resp

/**
 * 支付宝 user id
 */
@kotlinx.serialization.Serializable
data class AlipayUserIdResult(
    /**
     * 支付 userId 可能为null
     */
    val userId: String? = ""
)
