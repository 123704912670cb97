package com.solnevik.sleep.nets

/**
 * 获取系统配置
 */
suspend fun getSysConfigResult() = ApiHelper.getSystemApi().getSysConfig()
