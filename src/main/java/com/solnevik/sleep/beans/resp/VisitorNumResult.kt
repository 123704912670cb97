/*
 * Serializable response with one visitor count; num has no default, so decoding requires it.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VisitorNumResult(
    val num:Int
)
