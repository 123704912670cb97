/*
 * Serializable nap-check response whose nullable flag defaults to false when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class IsNapResult(
    val isSmallSleep: Boolean? = false
)
