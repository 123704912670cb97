package com.solnevik.sleep.beans.event

/**
 * @Description: 退出闹钟事件
 */
class ExitAlarmEvent
