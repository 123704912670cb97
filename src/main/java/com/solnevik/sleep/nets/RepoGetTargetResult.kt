package com.solnevik.sleep.nets

/**
 * 获取目标数据
 */
suspend fun getTargetResult() = ApiHelper.getSleepApi().getSleepTarget()
