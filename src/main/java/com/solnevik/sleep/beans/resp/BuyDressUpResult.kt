/*
 * Serializable dress-up purchase response; hasBuy reads a status of -1 as already bought.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BuyDressUpResult(
    val status: Int? = null,
    val ids: List<Int>? = null
) {
    /**
     * 是否已购买
     */
    fun hasBuy(): Boolean {
        // A null status yields false.
        return status == -1
    }
}
