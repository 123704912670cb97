/*
 * Keeps the server's whitelist result in memory and as JSON in KVConfig. saveResult writes both
 * copies, and getSystems falls back to decoding the stored JSON when memory has no system list.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.beans.resp.WhiteListResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * 白名单
 */
object WhiteListHelper {

   private var mData : WhiteListResult? = null

    /**
     * 获取系统内置应用
     */
    fun getSystems():List<String>{
        // A null or empty cached list triggers a reload, so an empty server list is decoded again
        // on every call.
        if (mData?.sysData.isNullOrEmpty()) {
            val config = KVConfig.whiteListResult
            if (config.isNullOrEmpty()) {
                return emptyList()
            }
            mData =
                NetHelper.kTJson.decodeFromString<WhiteListResult>(config)
        }
        return mData?.sysData?:emptyList()
    }

    /**
     * 保存服务端的返回结果
     */
    fun saveResult(data:WhiteListResult){
        mData = data
        KVConfig.whiteListResult = NetHelper.kTJson.encodeToString(data)
    }


}
