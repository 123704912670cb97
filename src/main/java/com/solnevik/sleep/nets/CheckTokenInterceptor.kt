/*
 * Checks every HTTP response body for an expired-token status and, when found, ends the session
 * and sends the user to the login page. The body is buffered into a string so it can be parsed
 * here and still be read by the caller from the rebuilt response. Any failure while parsing or
 * navigating is reported through NetHelper.reportError, and the response is returned either way.
 */
package com.solnevik.sleep.nets

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.beans.resp.CheckTokenResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.login.LoginActivity
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.login.VerifyCodeActivity
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.alarm.UserSession

class CheckTokenInterceptor : Interceptor {

    /**
     * Unknown keys are ignored so any response shape with a status field can be decoded into
     * CheckTokenResult.
     */
    val json = Json {
        ignoreUnknownKeys = true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response with no body is passed through untouched.
        val body = response.body ?: return response
        // Reading the string consumes the original body, so from here on only the rebuilt response
        // may be returned.
        val bodyString = body.string()

        // The body can only be read once, so the response is rebuilt with the buffered string
        val newResponse = response.newBuilder()
            .body(bodyString.toResponseBody(response.body?.contentType()))
            .build()
        try {
            val checkTokenResult = json.decodeFromString<CheckTokenResult>(bodyString)
            // A status of -1 is the only case that logs out and redirects.
            if (checkTokenResult.status == -1) {
                UserSession.logout()
                ThinkingHelper.track("token错误")
                val tagList = listOf(
                    LoginActivity::class.simpleName,
                    PhoneLoginActivity::class.simpleName,
                    VerifyCodeActivity::class.simpleName
                )
                // Skips the redirect when a login-flow page is already on top, so repeated failing
                // requests don't stack login pages.
                if (tagList.contains(ActivityUtils.getTopActivity()::class.simpleName)) return newResponse
                val intent = Intent(ActivityUtils.getTopActivity(), LoginActivity::class.java)
                // CLEAR_TASK takes effect only together with NEW_TASK, and leaves LoginActivity as
                // the only page in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ActivityUtils.startActivity(intent)
            }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
        return newResponse
    }
}
