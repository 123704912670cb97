/*
 * Serializable response holding a single Long count named num.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveTipResult(
    val num:Long
)
