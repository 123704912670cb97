/*
 * Reads a URL's content length with a HEAD request over HttpURLConnection, so no body is fetched.
 */
package app.net.util

import android.os.Build
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object ContentLengthUtil {

    /** Sends a HEAD request and returns the reported content length, or -1 when it is unknown. */
    @JvmStatic
    fun fetchContentLength(url: URL): Long {
        var connection: java.net.HttpURLConnection? = null
        return try {
            // as? gives null for a connection that is not HTTP, which falls through to -1.
            val httpConnection = url.openConnection() as? HttpURLConnection
            httpConnection?.requestMethod = "HEAD"
            connection = httpConnection
            connection?.let {
                // Before API 24 only the Int getter exists, and it returns -1 when the length is
                // unknown or above Int.MAX_VALUE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    it.contentLengthLong
                else
                    it.contentLength.toLong()
            } ?: -1L
        } catch (e: IOException) {
            -1L
        } finally {
            connection?.disconnect()
        }
    }

}
