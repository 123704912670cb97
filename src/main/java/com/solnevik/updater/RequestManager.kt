/*
 * Builds one GET request to the configured update-check URL, with query parameters taken from
 * reqParams, and sends it in one of three ways: blocking, with a raw OkHttp callback, or with the
 * JSON body parsed into UpdateInfoBean. The URL is fixed when the instance is constructed, so
 * every call reuses it. The interceptor path reports first, then sends the parsed result on the
 * main thread to either the caller's callback or the interceptor.
 */
package com.solnevik.updater

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.solnevik.updater.base.YDialog
import com.solnevik.updater.base.YInterceptor
import com.solnevik.updater.beans.UpdateInfoBean
import com.solnevik.updater.configs.ApiConfig
import com.solnevik.updater.helpers.LogHelper
import com.solnevik.updater.helpers.ReportHelper
import com.solnevik.updater.impl.UpdateDialog
import com.solnevik.updater.impl.UpdateInterceptor
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class RequestManager(private val activity: Activity, private val reqParams: ReqParams) {

    private val config: ApiConfig = SolneVikUpdater.apiConfig

    private val okHttpClient: OkHttpClient = OkHttpClient()

    /**
     * Must stay below config, because Kotlin runs property initializers in declaration order and
     * makeUrl reads config.
     */
    private val request: Request = Request.Builder()
        .url(makeUrl())
        .build()

    private fun makeUrl(): String {
        // toHttpUrl throws IllegalArgumentException if checkUpdate is not a valid http or https
        // URL, which makes construction fail.
        val url = config.checkUpdate.toHttpUrl()
        // Each value is percent-encoded and appended to any query already in checkUpdate.
        return url.newBuilder()
            .addQueryParameter("appKey", reqParams.appKey)
            .addQueryParameter("versionName", reqParams.versionName)
            .addQueryParameter("versionCode", reqParams.versionCode.toString())
            .addQueryParameter("deviceId", reqParams.deviceId)
            .addQueryParameter("clientId", reqParams.identity)
            .addQueryParameter("channelId", reqParams.channel)
            .addQueryParameter("modelsId", reqParams.model)
            .addQueryParameter("sysVersion", reqParams.osVersion)
            .build().toString()
    }

    /**
     * Blocks the calling thread, so it cannot run on Android's main thread; the caller owns the
     * returned Response and must close it.
     */
    fun execute(): Response {
        return okHttpClient.newCall(request).execute()
    }

    fun enqueue(callback: Callback) {
        okHttpClient.newCall(request).enqueue(callback)
    }

    fun enqueue(onResp: (bean: UpdateInfoBean) -> Unit) {
        LogHelper.debug("请求的参数 - ${request.url}")
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                LogHelper.debug("请求检查更新接口失败")
                SolneVikUpdater.exceptionHandler?.invoke(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A null or empty body returns silently, so neither onResp nor exceptionHandler is
                // called.
                val result = response.body?.string() ?: return
                if (result.isEmpty()) return
                LogHelper.debug("检查更新 --- result = $result")
                // JSON parse errors and any exception thrown by onResp both reach
                // exceptionHandler; non-2xx bodies are still parsed.
                try {
                    val updateInfoBean = Gson().fromJson(result, UpdateInfoBean::class.java)
                    onResp(updateInfoBean)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    SolneVikUpdater.exceptionHandler?.invoke(e)
                }
            }
        })
    }


    fun enqueueWithInterceptor(
        dialog: YDialog = UpdateDialog(activity),
        interceptor: YInterceptor = UpdateInterceptor(activity, dialog, reqParams),
        onReqSuccess: ((bean: UpdateInfoBean, interceptor: YInterceptor) -> Unit)? = null
    ) {
        // Runs before the request is sent, and throws if versionName or versionCode is null.
        ReportHelper.reportUpdateSuccess(
            activity,
            versionName = reqParams.versionName!!,
            versionCode = reqParams.versionCode!!
        )
        enqueue { bean ->
            Handler(Looper.getMainLooper()).post {
                if (onReqSuccess != null) {
                    onReqSuccess(bean, interceptor)
                } else {
                    interceptor.handleUpdate(bean.result)
                }
                // The error message is logged after the bean has already been handled, whichever
                // branch ran.
                if (bean.error != null) {
                    bean.error?.message?.let { LogHelper.error(it) }
                }
            }
        }
    }
}
