package params

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the given values as headers to every request. Before each request, update may refresh the
 * values that change per call.
 */
class ParamsInterceptor(
    private val headers: MutableMap<String, String>,
    private val update: (MutableMap<String, String>) -> Unit
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        update(headers)
        val request = chain.request()
        val all = request.headers.newBuilder()
        // Values outside ASCII (the default channel name "官方版") are sent as they are.
        headers.forEach { (name, value) -> all.removeAll(name).addUnsafeNonAscii(name, value) }
        return chain.proceed(request.newBuilder().headers(all.build()).build())
    }
}
