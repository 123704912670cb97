/*
 * Serializable guest-count response; the count defaults to 0 when absent but may be null.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MainLodgerResult(
    val guestListNum: Int? = 0
)
