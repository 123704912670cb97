/*
 * Serializable request body for commenting on a post; content and picture may each be null.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentBody(
    val postId: String,
    val content: String?,
    val picture: String?
)
