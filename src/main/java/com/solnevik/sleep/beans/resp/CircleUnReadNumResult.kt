/*
 * Serializable response carrying one non-null integer count, num.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CircleUnReadNumResult(
    val num: Int
)
