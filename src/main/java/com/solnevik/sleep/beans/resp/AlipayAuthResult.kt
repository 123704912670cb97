package com.solnevik.sleep.beans.resp

/**
 * 支付宝授权地址
 */
@kotlinx.serialization.Serializable
data class AlipayAuthResult(
    /**
     * 支付宝授权地址
     */
    val url: String = ""
)
