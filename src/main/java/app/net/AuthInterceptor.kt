/*
 * Adds identity headers to every outgoing request before passing it down the chain. The user comes
 * from the in-memory session or is restored from the key-value store; its token becomes the
 * Authorization header when non-empty, and a user-agent header is always added, with a fixed
 * fallback when the system value cannot be read.
 */
package app.net

import android.webkit.WebSettings
import app.alarm.UserSession
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val req = realChain.request()

        val builder = req.newBuilder()
        var user = UserSession.currentUser
        if (user == null) {
            // try load from kv
            val json = KVConfig.kv().getString("user", "")
            // Only a non-empty stored value is parsed, and the decoded user is cached in the
            // session so later requests skip this step.
            if (json.isNullOrEmpty() == false) {
                val parser = NetHelper.json
                user = parser.decodeFromString<User>(json)
                UserSession.currentUser = user
            }
        }
        val token = user?.token
        if (token.isNullOrEmpty() == false) {
            builder.addHeader("Authorization", token!!)
        }
        // 拦截器中添加 客户端标识
        val ua = try {
            val ua = WebSettings.getDefaultUserAgent(App.getContext())
            ua
        } catch (e: Throwable) {
            "NULL-UA"
        }
        builder.addHeader("gyUa", ua);
        return realChain.proceed(builder.build())
    }
}
