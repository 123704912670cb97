package com.solnevik.sleep.beans.event

/**
 * @Description: 评论点赞事件
 */
data class CommentLikeEvent(val id: String?, val isLike: Boolean)
