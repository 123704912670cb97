/*
 * Lodger type record; an absent name becomes an empty string, and an absent sort becomes 0.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class LodgerTypeResult(
    val id: Long,
    val name: String? = "",
    val sort: Int? = 0
)
