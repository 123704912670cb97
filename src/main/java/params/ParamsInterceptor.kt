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
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
