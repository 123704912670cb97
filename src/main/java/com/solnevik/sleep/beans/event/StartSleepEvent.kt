package com.solnevik.sleep.beans.event

//开始睡觉事件
class StartSleepEvent
