/*
 * Downloads the Android white list on the IO dispatcher. On success it keeps the list in memory on
 * WhiteListCache and also stores it as JSON under the white_list_result key.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.WhiteListResult
import com.solnevik.sleep.configs.KVConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import utils.WhiteListCache

suspend fun fetchWhiteList(){
    val response = withContext(Dispatchers.IO){
        ApiHelper.sleepApi.getAndroidWhitelist()
    }
    // A failed request returns early, leaving both WhiteListCache.whiteListResult and the stored
    // white_list_result unchanged.
    if (response.isFailure()) return
    // Once the failure check has passed, the payload is taken as non-null.
    val result: WhiteListResult = response.getData()!!
    WhiteListCache.whiteListResult = result
    val resultStr = NetHelper.json.encodeToString(result)
    KVConfig.mmkv().putString("white_list_result", resultStr).apply()
}
