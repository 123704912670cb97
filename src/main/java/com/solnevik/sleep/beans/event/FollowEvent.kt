package com.solnevik.sleep.beans.event

/**
 * @Description: 关注事件
 */
class FollowEvent(val isFollow: Boolean = true, val userId: String? = null, val canRefresh: Boolean = true)
