package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/** Unread community messages: replies and likes. */
@Serializable
data class CommunityMsgResult(
    val commentsNoReadNum: Int = 0,
    val zanNoReadNum: Int = 0
)
