package app.net

import android.webkit.WebSettings
import androidx.activity.result.d_2
import app.alarm.UserSession
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import th.q_2
import th.u_2
import th.x_2
import yh.f_2

class AuthInterceptor : q_2 {
    override fun intercept(chain: q_2.a_2): x_2 {
        val realChain = chain as f_2
        val req = realChain.f

        val builder = u_2.a_2(req)
        // With no session user, the JSON under kv key "user" is parsed and cached in UserSession,
        // so later requests skip parsing.
        var user = UserSession.currentUser
        if (user == null) {
            // try load from kv
            val json = KVConfig.kv().getString("user", "")
            if (json.isNullOrEmpty() == false) {
                val parser = NetHelper.json
                user = d_2.d(User::class.java, parser.b, parser, json) as User?
                UserSession.currentUser = user
            }
        }
        val token = user?.token
        // A missing user or empty token sends the request without an Authorization header.
        if (token.isNullOrEmpty() == false) {
            builder.a("Authorization", token)
        }
        // 拦截器中添加 客户端标识
        val ua = try {
            val ua = WebSettings.getDefaultUserAgent(App.getContext())
            ua
        } catch (e: Throwable) {
            "NULL-UA"
        }
        // If getDefaultUserAgent throws, the literal NULL-UA is sent, so this header is always
        // added.
        builder.a("gyUa", ua);
        return realChain.a(builder.b())
    }
}
