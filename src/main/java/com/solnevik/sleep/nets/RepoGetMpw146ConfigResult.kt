package com.solnevik.sleep.nets

/**
 * 获取MPW146配置信息
 */
suspend fun getMpw146ConfigResult() =
    ApiHelper.configApi.getMicroPaymentsWindow146()
