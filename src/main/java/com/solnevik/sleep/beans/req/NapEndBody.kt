/*
 * Serializable body with one string time; not data class, so no copy().
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class NapEndBody(
    val time: String,
)
