package com.solnevik.sleep.beans.event

/**
 * 自动播放
 */
class RecommendPlayClick
