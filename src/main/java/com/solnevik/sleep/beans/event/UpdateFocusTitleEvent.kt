package com.solnevik.sleep.beans.event

//番茄钟专注标题点击事件
class UpdateFocusTitleEvent
