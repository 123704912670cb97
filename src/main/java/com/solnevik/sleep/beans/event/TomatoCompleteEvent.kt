package com.solnevik.sleep.beans.event

/**
 * 番茄钟完成
 * performClick 番茄钟走完是否 showEndDialog并点击去收获（true：不走页面） 闹钟开启时走
 */
class TomatoCompleteEvent(val performClick:Boolean = false)
