/*
 * Downloads the system config as raw text, stores it under sys_config, decodes it into
 * KVConfig.config, then runs the callback on the main thread.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.configs.KVConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * 拉取配置数据
 */
suspend fun getConfigData(onSuccess: () -> Unit) {
    val result = withContext(Dispatchers.IO) {
        getSysConfigResult()
    }
    val configData = result.string()
    // An empty body leaves the stored config unchanged and skips the callback.
    if (configData.isEmpty()) return
    KVConfig.getStore().putString("sys_config", configData)
    KVConfig.config = NetHelper.json.decodeFromString<BaseResult<ConfigResult>>(configData).data
    withContext(Dispatchers.Main) {
        onSuccess()
    }
}
