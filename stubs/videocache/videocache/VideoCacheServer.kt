// Stand-in for the video cache proxy library (not served). The local HTTP proxy that downloads
// and caches a video while it plays is not rebuilt: this server is never alive, so callers play
// the original URL, and a file already in the cache folder is found and kept fresh.
package videocache

import java.io.File

class VideoCacheServer(private val config: VideoCacheConfig) {

    fun getCacheFile(url: String): File = config.generateCacheFile(url)

    fun touchFile(file: File) {
        config.diskUsage.touch(file)
    }

    fun isAlive(): Boolean = false

    /** Fetching ahead needs the proxy; with none running, a video is played from its URL. */
    fun preload(url: String) {}

    /** With no proxy running, the URL to play is the original one. */
    fun getProxyUrl(url: String): String = url
}
