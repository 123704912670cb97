package monitor

import android.content.Context
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request with its status and time, for watching the traffic while debugging. */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d(context.packageName, "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
