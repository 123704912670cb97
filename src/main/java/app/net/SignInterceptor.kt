package app.net

import app.util.digest
import th.p_2
import th.q_2
import th.s_2
import th.u_2
import th.w_2
import th.x_2
import yh.f_2

class SignInterceptor : q_2 {
    /**
     * The lock is held through chain.a too, so requests through one instance proceed one at a
     * time.
     */
    @Synchronized
    override fun intercept(chain: q_2.a_2): x_2 {
        val req = (chain as f_2).f
        try {
            // 生成签名
            val method = req.c.lowercase()
            val url: p_2 = req.b
            // 有多少参数，就有多少次循环
            val path = url.j

            // 参数按名称排序，取每个参数的第一个值
            var builder = StringBuilder(req.b.h().sorted().map {
                // A parameter with no value adds an empty string.
                req.b.i(it).firstOrNull() ?: ""
            }.joinToString("").uppercase())
            val body: w_2? = req.e

            if (method == "get") {
                // 请求方式为 GET

            } else if (method == "post") {
                // 请求方式为 POST
                if (body != null && body !is s_2) {
                    // Bodies of type s_2 are skipped; other bodies are written to a buffer and
                    // read back as text.
                    val buffer = gi.f_2()
                    body.c(buffer)
                    val s = buffer.E().uppercase()
                    if (s.isEmpty() == false) {
                        builder.append(s)
                    }
                }
            }
            // Signed text is sorted query values, then the body, both uppercased, then this
            // suffix; e.g. b=2&a=x gives "X2" first.
            builder.append("SIGN_SECRET_PLACEHOLDER")

            val bigText = builder.toString()

            val signText = bigText.digest().uppercase()

            val nb = u_2.a_2(req)
            nb.a("Sign", signText)
            nb.j(path)
            return (chain as f_2).a(nb.b())
        } catch (e: Throwable) {
            // 签名失败时按原请求继续
        }
        // Reached only when signing threw; the original unsigned request is sent.
        return chain.a(req)
    }
}
