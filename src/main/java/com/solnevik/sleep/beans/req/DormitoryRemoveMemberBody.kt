/*
 * Serializable request body naming the group and user to remove.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DormitoryRemoveMemberBody(
    val id: String,     //群组id
    val userId: String, //移除用户id
)
