package com.solnevik.sleep.beans.event

// 更新个人信息界面
class RefreshUserUIEvent
