/*
 * Serializable response carrying an expiration time string, empty when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class OpenBackDialog156Result(
    /**
     * 到期时间
     */
    val expirationTime: String = ""
)
