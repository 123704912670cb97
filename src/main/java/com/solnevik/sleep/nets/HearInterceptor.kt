/*
 * OkHttp interceptor that copies the current user's token into an Authorization header on every
 * outgoing request.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.helpers.UserHelper
import okhttp3.Interceptor
import okhttp3.Response

class HearInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val token = UserHelper.getUser()?.token
        // With no user or an empty token, the request proceeds unchanged.
        if (!token.isNullOrEmpty()) {
            requestBuilder.addHeader("Authorization", token)
        }
        return chain.proceed(requestBuilder.build())
    }
}
