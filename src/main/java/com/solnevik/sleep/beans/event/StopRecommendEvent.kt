package com.solnevik.sleep.beans.event

/**
 * 停止自动播放功能
 */
class StopRecommendEvent
