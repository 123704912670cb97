/*
 * Builds the app's single OkHttp client and Retrofit instance, with a shared JSON setup and a set
 * of headers that go with each request. Both are lazy, so the first use of retrofit builds the
 * client, reading device and channel values from AppConfig at that moment. Failures are mapped by
 * exception type to a toast, and only types it doesn't recognise are sent to the crash reporter.
 * The suspend functions at the end wrap community and visit API calls, and each one passes its
 * result through okOrToast, which shows the server's message and gives back false or null when the
 * call fails.
 */
package com.solnevik.sleep.nets

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.system.ErrnoException
import android.util.Log
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.umeng.commonsdk.internal.crash.UMCrashManager
import android.content.Intent
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import app.net.AuthInterceptor
import app.net.SignInterceptor
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import monitor.ContextInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import params.ParamsInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import ui.showAsToast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException

object NetHelper {
    private val okHttpClient by lazy {
        // The map is handed to ParamsInterceptor, whose callback also writes into it, so it has to
        // be a concurrent map.
        val addParamsHeaders = ConcurrentHashMap<String, String>()
        // Screens in the large size bucket or above count as "PAD", and all others as "PHONE".
        val dt = if ((Resources.getSystem()
                .configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) "PAD" else "PHONE"
        addParamsHeaders.apply {
            this["Cid"] = "Solnevik_Android"
            this["Av"] = "1.6.2"
            this["Oudid"] = AppConfig.getDeviceId()
            this["Did"] = AppConfig.getDeviceId()
            this["Cc"] = "Cc"
            this["Lang"] = "cn"
            this["Chn"] = AppConfig.getChannel()
            // This timestamp is only the value at build time; the callback passed to
            // ParamsInterceptor below writes a fresh one.
            this["T"] = (System.currentTimeMillis() / 1000L).toString()
            // A missing key gives the default "", not the fallback.
            this["IMEI"] = AppConfig.getConfigStore().prefs.getString("imei", "") ?: "null-imei"
            this["DT"] = dt
            this["OAID"] =
                AppConfig.getConfigStore().prefs.getString("oaid", "") ?: ""
            // The raw offset is in milliseconds and is cut down to whole hours, ignoring daylight
            // saving: UTC+8 gives 28,800,000 / 3,600,000 = "8", and UTC+5:30 gives 19,800,000 ms,
            // which truncates to "5".
            this["TimeZone"] = ((TimeZone.getDefault().rawOffset / 1000 / 60 / 60).toString())
            // When the analytics SDK isn't ready, an empty string is sent.
            this["tdDid"] = ThinkingHelper.sdk?.deviceId ?: ""
            this["gyModel"] = Build.MODEL
        }

        // Interceptors run in the order they are added, so CheckTokenInterceptor sees each
        // response after SignInterceptor and ContextInterceptor have passed it back.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(ParamsInterceptor(addParamsHeaders) {
                it["T"] = (System.currentTimeMillis() / 1000L).toString()
                it["DistinctId"] = ThinkingHelper.sdk?.distinctId ?: ""
            })
            .addInterceptor(CheckTokenInterceptor())
            .addInterceptor(SignInterceptor())
            .addInterceptor(ContextInterceptor(App.instance))
        httpClient.build()
    }

    /**
     * Parsing is strict, but coerceInputValues swaps nulls in non-null fields and unknown enum
     * values for the field's default value.
     */
    val KTJson = Json {
        this.ignoreUnknownKeys = true
        this.isLenient = false
        this.coerceInputValues = true
    }

    fun reportError(e: Throwable) {
        UMCrashManager.reportCrash(App.instance, e)
    }

    /** The error handled with its toast shown, for callers that pass no flag. */
    fun handleError(e: Throwable) = handleError(e, true)

    /**
     * The stack trace is always printed, while the toast flag controls only whether the message is
     * shown. An HttpException with code 404, for example, toasts the message with "404" appended.
     */
    fun handleError(e: Throwable, toast: Boolean) {
        e.printStackTrace()
        if (e is retrofit2.HttpException) {
            showToast("连接服务器错误 -- ${e.code()}", toast)
        } else if (e is SocketTimeoutException) {
            showToast("网络连接超时", toast)
        } else if (e is ConnectException) {
            showToast("连接服务器超时", toast)
        } else if (e is SSLHandshakeException) {
            showToast("SSL握手超时", toast)
        } else if (e is java.net.UnknownHostException) {
            showToast("未知主机异常", toast)
        } else if (e is ErrnoException) {
            showToast("连接超时", toast)
        } else {
            showToast("未知错误", toast)
            // Only this branch reports, since the listed network failures are expected conditions
            // and not crashes.
            reportError(e)
        }
    }

    val retrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.BASE_URL)
            .addConverterFactory(KTJson.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    /**
     * The retrofit property's getter already takes the JVM name getRetrofit, so this function
     * needs another name to avoid a clash.
     */
    @JvmName("retrofit")
    fun getRetrofit(): Retrofit {
        return retrofit
    }

    // The names callers use for the same JSON, error and logging helpers.
    val instance get() = this
    val json get() = KTJson
    /**
     * Without its own JVM name, this getter would clash with KTJson's getter, since both would be
     * getKTJson.
     */
    @get:JvmName("kTJsonValue") val kTJson get() = KTJson
    val theKTJsonInstance get() = KTJson

    /**
     * Decodes with the shared KTJson settings and throws when the string doesn't match T.
     */
    inline fun <reified T> fromJson(string: String): T = KTJson.decodeFromString(string)

    /**
     * Differs from the suspend report further down only by its parameters.
     */
    fun report(e: Throwable) = reportError(e)

    fun showError(e: Throwable) = handleError(e, true)

    fun handleException(e: Throwable, toast: Boolean) = handleError(e, toast)

    fun logError(e: Throwable) = Log.e("NetHelper", e.message, e)

    fun log(e: Throwable) = logError(e)

    private fun showToast(message: String, toast: Boolean) {
        if (!toast) return
        message.showAsToast()
    }

    // The post-detail page's requests (PostDetailActivity), each a call of the community API that
    // answers true (or the data) on success and toasts the message otherwise.

    private fun <T> BaseResult<T>.okOrToast(): Boolean {
        // Shows the server message only on failure, and returns true when the call succeeded.
        if (respIsFail()) msg.showAsToast()
        return !respIsFail()
    }

    /**
     * Gives back null when the call fails or the data is missing.
     */
    suspend fun getPostDetail(postId: String): PostDetailResult.DetailsData? =
        ApiHelper.communityApi.getPostDetails(postId).takeIf { it.okOrToast() }?.data?.detailsData

    /**
     * Gives back an empty list on failure, so callers can append it without a null check.
     */
    suspend fun getPostComments(postId: String, topId: String?, page: Int): List<PostCommentResult.DetailsData> =
        ApiHelper.communityApi.getPostCommentsList(postId, page, topId = topId)
            .takeIf { it.okOrToast() }?.data?.detailsData ?: emptyList()

    /** A reply to [replyTarget] when one is set, else a comment on the post. */
    suspend fun addComment(postId: String, topId: String?, replyTarget: String?, content: String, photo: String?): Boolean =
        if (replyTarget.isNullOrEmpty()) {
            // An empty replyTarget also counts as a plain comment on the post.
            ApiHelper.communityApi.commentsThePost(PostCommentBody(postId, content, photo)).okOrToast()
        } else {
            ApiHelper.communityApi.replyComment(ReplyCommentBody(replyTarget, content, photo)).okOrToast()
        }

    /** The uploaded image's URL, or null when the upload fails or the image is refused. */
    suspend fun uploadImg(path: String?): String? {
        // A null path returns null without uploading anything.
        val res = ApiHelper.uploadFile(path ?: return null)
        if (!res.okOrToast()) return null
        val data = res.data ?: return null
        // Even a successful call can come back with a not-found result, which gets its own toast
        // and gives null.
        if (data.isNotFound()) {
            data.toastNotFound()
            return null
        }
        return data.url
    }

    /** Cancels the like when [liked], else likes. */
    suspend fun requestLike(body: PostLikeBody, liked: Boolean): Boolean =
        (if (liked) ApiHelper.communityApi.postCancelZan(body) else ApiHelper.communityApi.postSetZan(body)).okOrToast()

    /**
     * A null or empty id sends no request and gives false.
     */
    suspend fun deleteComment(id: String?): Boolean =
        !id.isNullOrEmpty() && ApiHelper.communityApi.delComment(IdBody(id)).okOrToast()

    /** Reports a post or a comment for the reason ReportActivity returned in [data]. */
    suspend fun report(id: String, isPost: Boolean, data: Intent?) {
        // With no intent or no extra, the report type is 1.
        val body = ReportStringBody(id, data?.getIntExtra("extra_type", 1) ?: 1)
        val res = if (isPost) ApiHelper.communityApi.reportPost(body) else ApiHelper.communityApi.reportComments(body)
        if (res.okOrToast()) "举报成功".showAsToast()
    }

    /**
     * Follows the user in body, and returns whether the server accepted it.
     */
    suspend fun requestSubscribe(body: UserIdBody): Boolean = ApiHelper.visitApi.setFocus(body).okOrToast()

    suspend fun requestUnSubscribe(body: UserIdBody): Boolean = ApiHelper.visitApi.cancelFocus(body).okOrToast()
}
