/*
 * Starts an update check over OkHttp and routes its result to an update UI. An UpdateChecker
 * builds, at construction, a GET to SolneVikUpdater.apiConfig.checkUpdate with its ReqParams as
 * query parameters. The second startUpdate wraps the chosen view in an UpdateInterceptor, reports
 * through ReportHelper and enqueues that request. The first goes through SolneVikUpdater's request
 * manager instead. Both return before the result arrives.
 */
package com.solnevik.updater

import android.app.Activity
import android.util.Log
import android.app.Dialog
import app.updater.UpdateCheckCallback
import com.solnevik.updater.helpers.ReportHelper
import com.solnevik.updater.impl.UpdateDialog
import com.solnevik.updater.impl.UpdateInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import com.blankj.utilcode.util.ActivityUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import view.UpdateView

class UpdateChecker(
    val activity: Activity,
    val params: ReqParams
) {

    companion object {

        /**
         * The check as the app's activities start it: with the app's upgrade dialog, for the
         * activity that dialog belongs to. A result that arrives once [context] is cancelled (the
         * activity gone) is dropped.
         */
        @JvmStatic
        fun startUpdate(context: CoroutineContext, ui: upgrade.UpdateView) {
            // A Dialog's context gives its activity; otherwise the top activity is used, and if
            // there is neither, no check is made.
            val activity = (ui as? Dialog)?.context?.let { ActivityUtils.getActivityByContext(it) }
                ?: ActivityUtils.getTopActivity() ?: return
            val dialog = UpdateViewAdapter(ui)
            SolneVikUpdater(activity).makeReqManager().enqueueWithInterceptor(dialog) { bean, interceptor ->
                if (context.isActive) interceptor.handleUpdate(bean.result)
            }
        }

        @JvmStatic
        fun startUpdate(
            updateChecker: UpdateChecker,
            dialog: UpdateView = UpdateDialog(updateChecker.activity),
            afterUpdate: DoAfterUpdateHook? = null
        ) {
            val interceptor = UpdateInterceptor(
                updateChecker.activity, dialog, updateChecker.params
            )

            // Runs before the request is sent, so versionName and versionCode must be set or the
            // !! throws and nothing is enqueued.
            ReportHelper.reportUpdateSuccess(
                updateChecker.activity, updateChecker.params.versionName!!,
                updateChecker.params.versionCode!!
            )

            val checkCallBack = RequestManagerEnqueueWithInterceptor1(
                afterUpdate,
                interceptor
            )

            Log.d("AcmeUnifyUpdater", "请求的参数 - ${updateChecker.request.url}")
            // enqueue returns at once and OkHttp runs the callback later on one of its worker
            // threads, not on the calling thread.
            updateChecker.client.newCall(updateChecker.request).enqueue(
                UpdateCheckCallback(checkCallBack)
            )
        }

    }

    val client = OkHttpClient()
    /**
     * Built once from params, so later changes to params are not sent. A checkUpdate value that is
     * not an http or https URL makes toHttpUrl throw here, at construction.
     */
    val request = Request.Builder()
        .url(
            SolneVikUpdater.apiConfig.checkUpdate.toHttpUrl().newBuilder()
                .addQueryParameter("appKey", params.appKey)
                .addQueryParameter("versionName", params.versionName)
                .addQueryParameter("versionCode", params.versionCode.toString())
                .addQueryParameter("deviceId", params.deviceId)
                .addQueryParameter("clientId", params.identity)
                .addQueryParameter("channelId", params.channel)
                .addQueryParameter("modelsId", params.model)
                .addQueryParameter("sysVersion", params.osVersion)
                .build()
        )
        .build()

}
