package com.solnevik.sleep.nets

/**
 * 获取用户信息
 */
suspend fun getUserResult() = ApiHelper.getUserApi().getUser()
