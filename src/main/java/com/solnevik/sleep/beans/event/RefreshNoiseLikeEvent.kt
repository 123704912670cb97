package com.solnevik.sleep.beans.event

//标记之前点击的粉色爱心为空心
class RefreshNoiseLikeEvent(val isNotifyRecyclerView:Boolean = false)
