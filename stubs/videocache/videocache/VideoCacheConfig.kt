// Stand-in for the video cache proxy library (not served): the settings of the cache.
package videocache

import cachefile.FileCachePolicy
import cachestorage.SourceInfoStorage
import java.io.File

class VideoCacheConfig(
    val cacheRoot: File,
    val fileNameGenerator: FileNameGenerator,
    val diskUsage: FileCachePolicy,
    val sourceInfoStorage: SourceInfoStorage,
    val headerInjector: HeaderInjector
) {
    fun generateCacheFile(url: String): File = File(cacheRoot, fileNameGenerator.generate(url))
}
