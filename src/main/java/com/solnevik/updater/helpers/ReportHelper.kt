/*
 * Sends update reports as JSON POSTs to URLs from SolneVikUpdater.apiConfig. Every report goes
 * through postJson, which runs asynchronously and only logs the outcome. reportUpdateStart also
 * saves its body in the yl_updater.xml preferences under update_info. reportUpdateSuccess later
 * reads that saved body and reports only if the current versionCode is above the saved old one. It
 * blanks the entry once the server replies with success, so it depends on an earlier
 * reportUpdateStart call.
 */
package com.solnevik.updater.helpers

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.solnevik.updater.beans.ReportBody
import com.solnevik.updater.beans.UpdateInfoBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import com.solnevik.updater.SolneVikUpdater
import java.io.IOException

/*
    非升级时的投递请求，实现逻辑都这样
    外部使用无需关心，内部会使用设置的上报地址进行请求上报
 */
object ReportHelper {

    /*
        常量
     */
    private const val JSON = "application/json; charset=utf-8"

    /*
        发送请求
     */
    fun postJson(url: String, body: Any?, onFail: (Exception) -> Unit, onResp: (response: String?) -> Unit) {
        // Each call builds a new OkHttpClient, and enqueue returns at once. The callbacks then run
        // on OkHttp worker threads, not on the caller's thread.
        val client = OkHttpClient()
        // Gson turns a null body into the JSON text null, and that text is still posted.
        val requestBody = Gson().toJson(body).toRequestBody(JSON.toMediaTypeOrNull())
        val request = Request.Builder().url(url).post(requestBody).build()
        client.newCall(request).enqueue(object : Callback {
            // Only transport-level IOExceptions arrive here. HTTP error statuses go to onResponse
            // instead.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                onFail(e)
            }

            // The status code is not checked. onResp gets the body text, or null when there is no
            // body.
            override fun onResponse(call: Call, response: Response) {
                onResp(response.body?.string())
            }

        })
    }


    /*
        上报-点击了取消安装
     */
    fun reportCancelInstall(body: ReportBody) {
        Log.d("SolneVikUnifyUpdater", "上报-点击了取消安装-开始")
        postJson(SolneVikUpdater.apiConfig.reportCancelInstall, body, {
            Log.d("SolneVikUnifyUpdater", "上报-点击了取消安装-失败")
        }, {
            Log.d("SolneVikUnifyUpdater", "上报-点击了取消安装-成功")
            Log.d("SolneVikUnifyUpdater", "result = $it")

        })
    }


    /*
        上报-下载安装包完成
     */
    fun reportDownloadComplete(body: ReportBody) {
        Log.d("SolneVikUnifyUpdater", "上报-下载安装包完成-开始")
        postJson(SolneVikUpdater.apiConfig.reportDownloadComplete, body, {
            Log.d("SolneVikUnifyUpdater", "上报-下载安装包完成-失败")
        }, {
            Log.d("SolneVikUnifyUpdater", "上报-下载安装包完成-成功")
            Log.d("SolneVikUnifyUpdater", "result = $it")
        })
    }


    /*
        上报-开始下载安装包
     */
    fun reportUpdateStart(context: Context, body: ReportBody) {
        Log.d("SolneVikUnifyUpdater", "上报-开始下载安装包-开始")
        // The report is not awaited. The preferences write below runs at once, whatever the
        // report's result.
        postJson(SolneVikUpdater.apiConfig.reportStartDownload, body, {
            Log.d("SolneVikUnifyUpdater", "上报-开始下载安装包-失败")
        }, {
            Log.d("SolneVikUnifyUpdater", "上报-开始下载安装包-成功")
            Log.d("SolneVikUnifyUpdater", "result = $it")
        })
        // 上报完缓存到shared中
        context.getSharedPreferences("yl_updater.xml", Context.MODE_PRIVATE)
            .edit().also {
                // The body is stored as JSON so that reportUpdateSuccess can rebuild it later and
                // compare version codes.
                it.putString("update_info", Gson().toJson(body))
                it.apply()
            }
    }


    /*
        上报-升级成功（成功进行回调，解析接口返回值）
     */
    fun reportUpdateSuccess(context: Context, versionName: String, versionCode: Long) {
        val sf = context.getSharedPreferences("yl_updater.xml", Context.MODE_PRIVATE)
        val reportStr = sf.getString("update_info", "")
        // This also catches the blank string written after an accepted success report, which stops
        // that report from being sent again.
        if (reportStr.isNullOrEmpty()) return
        val body = Gson().fromJson(reportStr, ReportBody::class.java)
        // versionCodeOld is text. If it is not a number, the toInt below throws before anything is
        // posted.
        val oldVersionCode = body.versionCodeOld
        // 判断是否有基准数据
        if (oldVersionCode == null || oldVersionCode.isEmpty()) return
        // 判断是否升级成功
        if (versionCode <= oldVersionCode.toInt()) return
        // 日志上报
        body.versionNameNew = versionName
        // Example: with a stored versionCodeOld of "41" and a current versionCode of 42, the check
        // passes and versionCodeNew becomes "42".
        body.versionCodeNew = versionCode.toString()
        Log.d("SolneVikUnifyUpdater", "上报-升级成功-开始")
        postJson(SolneVikUpdater.apiConfig.reportUpdateSuccess, body, {
            Log.d("SolneVikUnifyUpdater", "上报-升级成功-失败")
        }, {
            Log.d("SolneVikUnifyUpdater", "上报-升级成功-成功")
            Log.d("SolneVikUnifyUpdater", "result = $it")

            // 解析接口返回值
            runCatching {
                // If parsing fails, the error is only printed and the stored entry stays, so the
                // next call reports again.
                Gson().fromJson(it, UpdateInfoBean::class.java)
            }.onFailure { e ->
                e.printStackTrace()
            }.onSuccess { bean ->
                // 是否有接口数据是否成功
                if (bean?.success == true) {
                    // 删除本地数据，避免多次上报
                    context.getSharedPreferences("yl_updater.xml", Context.MODE_PRIVATE)
                        .edit().also { e ->
                            e.putString("update_info", "")
                            // The key is overwritten with an empty string rather than removed. The
                            // isNullOrEmpty check above still treats it as absent.
                            e.apply()
                        }
                } else {
                    // The stored body is kept here too, so a later call retries the success
                    // report.
                    val msg = "上报-升级成功-失败 --- ${bean?.error?.message}"
                    Log.e("SolneVikUnifyUpdater", msg)
                }
            }
        })

    }
}
