/*
 * Adds the current user's token, when present and non-empty, as the Authorization header on each
 * outgoing OkHttp request.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.helpers.UserHelper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        UserHelper.getUser()?.token?.let {
            if (it.isNotEmpty()) {
                // The raw token is sent as the header value, with no scheme prefix.
                builder.addHeader("Authorization", it)
            }
        }
        return chain.proceed(builder.build())
    }
}
