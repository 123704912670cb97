/*
 * Serializable request body with a dormitory id; password may be omitted.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class JoinDormitoryBody(
    val id: String,//寝室ID
    val password: String? = null,//密码
)
