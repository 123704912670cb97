/*
 * Serializable response with a count, gold and tip amounts, and a donate flag.
 */
package com.solnevik.sleep.beans.resp

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PeopleNumData(
    val num: Int = 0,
    val goldNum: Long = 0,
    val tipNum: Long = 0,
    val isDonate: Boolean = false,

    ) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isChecked: Boolean = false
}
