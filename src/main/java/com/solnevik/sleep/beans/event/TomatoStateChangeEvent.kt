package com.solnevik.sleep.beans.event

//番茄钟状态发生变化 1种子未下线、与世界未解锁、时长改变、game重新初始化时
class TomatoStateChangeEvent
