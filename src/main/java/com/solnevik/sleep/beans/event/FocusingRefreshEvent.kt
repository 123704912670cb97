package com.solnevik.sleep.beans.event

/**
 * @Description: 关注刷新事件
 */
class FocusingRefreshEvent
