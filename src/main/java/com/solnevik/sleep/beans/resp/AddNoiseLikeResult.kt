/*
 * Holds one serializable id, which decodes as 0 when the payload leaves it out.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class AddNoiseLikeResult(
    val id: Long=0L
)
