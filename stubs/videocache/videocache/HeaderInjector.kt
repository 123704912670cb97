// Stand-in for the video cache proxy library (not served): extra request headers for a URL.
package videocache

interface HeaderInjector {
    fun addHeaders(url: String): Map<String, String>
}

class EmptyHeadersInjector : HeaderInjector {
    override fun addHeaders(url: String): Map<String, String> = emptyMap()
}
