package com.solnevik.sleep.beans.event

//切换tab index= 主页0，睡觉1，森林2，我的3
data class SwitchMainPageEvent(val index:Int)
