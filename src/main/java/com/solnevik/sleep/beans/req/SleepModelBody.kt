/*
 * Request body holding one integer mode; with no default, decoding fails when it is absent.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class SleepModelBody(
    val selfDisciplineMode: Int
)
