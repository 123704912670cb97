/*
 * Entry point of the updater: the companion object holds global settings, and each instance builds
 * a RequestManager for one activity. When no params were set, makeReqManager builds them from the
 * appKey and channel stored by register. The params are created once and reused by later calls.
 */
package com.solnevik.updater

import android.app.Activity
import com.solnevik.updater.configs.ApiConfig
import com.solnevik.updater.configs.NotifyConfig
import com.solnevik.updater.helpers.DeviceHelper
import com.solnevik.updater.helpers.LogHelper

class SolneVikUpdater(
    private val activity: Activity
) {
    companion object {
        var appKey: String? = null

        var channel: String? = null

        var pkgName: String? = null

        /**
         * 异常监听
         */
        var exceptionHandler: ((Throwable)->Unit)? = null

        var isDebug = true

        var apiConfig = ApiConfig()

        var notifyConfig = NotifyConfig()


        /**
         * pkgName may be null and is stored as given.
         */
        fun register(appKey: String, channel: String, pkgName:String? = null) {
            this.appKey = appKey
            this.channel = channel
            this.pkgName = pkgName
        }
    }

    private var mReqParams: ReqParams? = null

    /**
     * Mutates the given object: only a blank versionName, a null versionCode or a blank deviceId
     * is filled in from DeviceHelper using the activity.
     */
    fun setReqParams(reqParams: ReqParams){
        if (reqParams.versionName.isNullOrEmpty())
            reqParams.versionName = DeviceHelper.getVersionName(activity)
        if (reqParams.versionCode == null)
            reqParams.versionCode = DeviceHelper.getVersionCode(activity)
        if (reqParams.deviceId.isNullOrEmpty())
            reqParams.deviceId = DeviceHelper.getDeviceId(activity)

        mReqParams = reqParams
    }


    fun makeReqManager(): RequestManager {
        if (mReqParams == null){
            // Local copies let the null checks smart-cast the mutable companion properties. If
            // either value is null or empty, an exception is thrown instead of building a request
            // with missing keys.
            val appKey = appKey
            val channel = channel
            if (appKey.isNullOrEmpty() || channel.isNullOrEmpty())
                throw NullPointerException("请先调用`SolneVikUpdater.register`方法")
            setReqParams(ReqParams(appKey, channel = channel))
        }
        LogHelper.debug("deviceId = ${mReqParams!!.deviceId}")
        return RequestManager(activity, mReqParams!!)
    }
}
