/*
 * Signs each request with a Sign header. The signed text is the first value of each query
 * parameter, sorted by name and uppercased, then for POST any non-multipart body read as UTF-8 and
 * uppercased, then a fixed suffix; ViewUtils.md5 of that text, uppercased, becomes the header. The
 * method is synchronized, so one instance signs one request at a time.
 */
package app.net

import app.util.ViewUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class SignInterceptor : Interceptor {
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        var out = req
        try {
            // 生成签名
            val method = req.method.lowercase()
            val url: HttpUrl = req.url
            // 有多少参数，就有多少次循环
            val path = url.toString()

            // 参数按名称排序，取每个参数的第一个值
            var builder = StringBuilder(req.url.queryParameterNames.sorted().map {
                // A parameter with no value adds an empty string; e.g. ?b=2&a=x sorts to a, b and
                // yields "X2".
                req.url.queryParameterValues(it).firstOrNull() ?: ""
            }.joinToString("").uppercase())
            val body: RequestBody? = req.body

            // GET, and every method other than POST, signs only the query values.
            if (method == "get") {
                // 请求方式为 GET

            } else if (method == "post") {
                // 请求方式为 POST
                if (body != null && body !is MultipartBody) {
                    // Multipart bodies are skipped; other bodies are written to a buffer and
                    // read back as text.
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    val s = buffer.readUtf8().uppercase()
                    if (s.isEmpty() == false) {
                        builder.append(s)
                    }
                }
            }
            builder.append("SIGN_SECRET_PLACEHOLDER")

            val bigText = builder.toString()

            val signText = ViewUtils.md5(bigText).uppercase()

            val nb = req.newBuilder()
            nb.addHeader("Sign", signText)
            nb.url(path)
            out = nb.build()
        } catch (e: Throwable) {
            // 签名失败时按原请求继续
        }
        // When signing threw, the original unsigned request is sent.
        return chain.proceed(out)
    }
}
