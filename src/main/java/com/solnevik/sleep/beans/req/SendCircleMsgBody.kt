package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

/**
 * Only content is non-null; time has no default and must be passed.
 */
@Serializable
data class SendCircleMsgBody(
    val id: String? = null,
    val time: String?,   //	string	评论时间
    val content: String,   //	string	评论内容
    val userId: String? = null,   //	string	评论用户id
)
