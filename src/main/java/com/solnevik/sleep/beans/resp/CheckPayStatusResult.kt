/*
 * Serializable response holding one integer status, which defaults to 0 when absent.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CheckPayStatusResult(
    val status: Int = 0,
)
