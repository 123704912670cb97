package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.MPW146Result
import com.solnevik.sleep.helpers.CacheHelper
import app.alarm.ImagePreloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

/**
 * 获取MPW146的配置
 */
suspend fun getMpw146Config(block: (() -> Unit)?) {
    val result = withContext(Dispatchers.IO) {
        getMpw146ConfigResult()
    }
    // Failure is silent: no message, caches untouched, block not called.
    if (result.isFailure) return
    val configData = result.data!!
    // The class's simple name keys both the in-memory map and the persisted config, as the dialogs read them.
    val key = MPW146Result::class.simpleName!!
    val json = NetHelper.json.encodeToString(configData)
    CacheHelper.getCacheMap().put(key, configData)
    CacheHelper.getConfig().putString(key, json)
    ImagePreloader.preloadImage(configData.dztc?.url ?: "")
    ImagePreloader.preloadImage(configData.syytxz?.url ?: "")
    // Called after both caches are written.
    block?.invoke()
}
