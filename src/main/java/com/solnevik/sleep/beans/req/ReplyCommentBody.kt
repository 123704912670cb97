/*
 * Kotlinx-serializable request body holding a required comment id plus nullable content and
 * picture.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class ReplyCommentBody(
    val commentsId: String,
    val content: String?,
    val picture: String?
)
