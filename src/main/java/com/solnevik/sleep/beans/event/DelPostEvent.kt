package com.solnevik.sleep.beans.event

/**
 * @Description: 删除帖子事件
 */
data class DelPostEvent(val id: String?)
