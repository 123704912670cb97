/*
 * Serializable response with an integer status and message, both defaulting when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class StealTipJarResult(
    val receiveStealStatus: Int = 0,
    val receiveStealMsg: String = ""
)
