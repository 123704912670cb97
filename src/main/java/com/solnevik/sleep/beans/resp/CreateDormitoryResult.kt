/*
 * Holds a single string id as a kotlinx-serializable data class.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CreateDormitoryResult(
    val id: String
)
