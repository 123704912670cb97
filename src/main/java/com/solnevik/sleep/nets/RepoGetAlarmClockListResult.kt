package com.solnevik.sleep.nets

/**
 * 拉取闹钟列表
 */
suspend fun getAlarmClockListResult() = ApiHelper.getAlarmClockApi().getClockList()
