/*
 * Holds a serializable create-dreamland request whose fields have no defaults.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CreateDreamlandBody(
    val id: String?,
    val content :String,
    val picture: List<String>, //图纸集合
    val isShare: Int //是否分享
)
