/*
 * Serializable request body for a like, where isPost says whether id names a post or a comment.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PostLikeBody(
    /**
     * post 或 评论Id
     */
    val id: String,
    /**
     * 是否是动态点赞
     */
    val isPost: Boolean
)
